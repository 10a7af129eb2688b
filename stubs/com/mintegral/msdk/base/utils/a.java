// Stand-in for Mintegral SDK internals: Base64-encodes a string.
package com.mintegral.msdk.base.utils;

import android.util.Base64;

public class a {
    public static String b(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }
}
