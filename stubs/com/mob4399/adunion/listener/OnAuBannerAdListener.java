// Stand-in for the 4399 ad union SDK's banner listener.
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View banner);

    void onBannerFailed(String msg);

    void onBannerClicked();

    void onBannerClosed();
}
