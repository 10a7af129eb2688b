// Stand-in for Mintegral SDK internals: ordered request params; b() gives k=v&... URL-encoded.
package com.mintegral.msdk.base.common.net;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class l {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void a(String key, String value) {
        params.put(key, value);
    }

    public String b() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : Uri.encode(e.getValue()));
        }
        return sb.toString();
    }
}
