// Stand-in for the 4399 ad union SDK's entry point: no ad service, it only answers the init.
package com.mob4399.adunion;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    public static void init(Context context, String appId, OnAuInitListener listener) {
        Log.i("AdUnion", "init appId=" + appId);
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed("empty app id");
        } else {
            listener.onSucceed();
        }
    }
}
