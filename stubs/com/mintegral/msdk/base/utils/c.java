// Stand-in for Mintegral SDK internals: the package source, as given.
package com.mintegral.msdk.base.utils;

import android.content.Context;

public class c {
    public static String a(String source, Context context) {
        return source == null ? "" : source;
    }
}
