// Stand-in for DataEye's analytics agent: logs each call.
package com.dataeye;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class DCAgent {
    /**
     * Only logs here, unlike DataEye, which sets up its analytics reporting.
     */
    public static void initConfig(Context context, String appId, String channel) {
        Log.i("DataEye", "initConfig appId=" + appId + " channel=" + channel);
    }

    public static void onResume(Activity activity) {
        Log.i("DataEye", "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i("DataEye", "onPause");
    }
}
