// Stand-in for the 4399 ad union rewarded video: loads at once on the main thread; show plays it through.
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
    private final OnAuVideoAdListener listener;
    private boolean loaded;

    public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onVideoAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            listener.onVideoAdFailed("video not loaded");
            return;
        }
        listener.onVideoAdShow();
        listener.onVideoAdComplete();
        listener.onVideoAdClosed();
    }
}
