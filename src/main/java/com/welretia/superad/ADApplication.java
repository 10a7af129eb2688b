/*
 * Application subclass that passes itself to SuperADManager.applicationOnCreate before calling the
 * platform onCreate, so the analytics and ad SDKs are set up when the app process starts.
 */
package com.welretia.superad;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class ADApplication extends Application {
    @Override
    public void onCreate() {
        SuperADManager.getInstance().applicationOnCreate(this);
        Log.d("ADManager", "This is oncreate");
        super.onCreate();
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.d("ADManager", "Invoke SuperSDK attachBaseContext");
    }
}
