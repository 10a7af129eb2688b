// Stand-in for Mintegral SDK internals: the debug switch.
package com.mintegral.msdk;

public class MIntegralConstans {
    public static boolean DEBUG = false;
}
