// Stand-in for Mintegral SDK internals: the value sent as is_clever.
package com.mintegral.msdk.base.common;

public class a_2 {
    public static final String v = "1";
}
