/*
 * Turns a params string into text that can sit in a URL path; the tests read it back with Java's
 * URL-safe Base64 decoder.
 */
package com.obsadex.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class ResponseEncoder {
    /** Encodes a params string so it can stand in a URL: URL-safe Base64, no padding, one line. */
    public static String encode(String params) {
        // A null params throws a NullPointerException here, before any encoding.
        return Base64.encodeToString(params.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
