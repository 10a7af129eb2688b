// Stand-in for Mintegral SDK internals: adds the device's common params.
package com.mintegral.msdk.base.common.net.a;

import android.os.Build;

import com.mintegral.msdk.base.common.net.l;

public class d {
    public static void d(l params) {
        params.a("os_version", Build.VERSION.RELEASE);
        params.a("model", Build.MODEL);
    }
}
