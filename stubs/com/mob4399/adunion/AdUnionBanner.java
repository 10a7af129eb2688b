// Stand-in for the 4399 ad union banner: a solid placeholder marked AD; a tap clicks it, a long
// press stands in for the close button.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        TextView banner = new TextView(activity);
        banner.setText("AD");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(0, 90, 160));
        banner.setPadding(120, 20, 120, 20);
        banner.setOnClickListener(v -> listener.onBannerClicked());
        banner.setOnLongClickListener(v -> {
            listener.onBannerClosed();
            return true;
        });
        listener.onBannerLoaded(banner);
    }
}
