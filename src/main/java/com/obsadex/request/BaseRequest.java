/*
 * Holds the HTTP plumbing that request subclasses share. A subclass fills requestParams or
 * reportParams and requestUrl, then sends one of the two message codes to handler. On the main
 * thread, handler either GETs requestUrl or POSTs reportParams as a form body to
 * ApiConfig.BASE_URL. send then does the network work on a fresh thread and posts the response
 * text or error back to the main looper for the listener. requestUrl, reportParams and listener
 * are read when the message or result is handled, not when it is queued, so whatever they hold at
 * that moment is what is used.
 */
package com.obsadex.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obsadex.ApiConfig;
import com.mintegral.msdk.base.common.net.l;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public abstract class BaseRequest {
    /**
     * The message codes that handler dispatches on: cleverMessage posts the report,
     * campaignMessage fetches requestUrl.
     */
    protected static final int cleverMessage = 1;
    protected static final int campaignMessage = 2;

    protected Context context;
    protected RequestListener listener;
    protected Handler handler;
    protected l requestParams;
    protected l reportParams;
    protected String requestUrl;

    public BaseRequest(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message code is ignored.
                if (msg.what == campaignMessage) {
                    // A null body makes send issue a plain GET, with the params carried in the URL
                    // itself.
                    send(requestUrl, null);
                } else if (msg.what == cleverMessage) {
                    // reportParams must already be set when this message runs, or the
                    // NullPointerException is thrown on the main thread. BASE_URL is read at this
                    // point, so a test that changes it before the looper idles still reaches the
                    // new server.
                    send(ApiConfig.BASE_URL, reportParams.b());
                }
            }
        };
    }

    /**
     * Every subclass can tag its params with the host app's package name; the tests see it as
     * package_name=com.welretia.superad.
     */
    protected void addRequestParams(l params) {
        params.a("package_name", context.getPackageName());
    }

    /** GET the url, or POST the form body when there is one; the listener hears on the main thread. */
    private void send(String url, String body) {
        // Each call gets its own thread, because Android throws NetworkOnMainThreadException for
        // network use on the main looper.
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // setDoOutput switches HttpURLConnection to POST, so only report bodies are
                // POSTed.
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                // Turning 4xx and 5xx codes into an IOException routes them to onFailed with a
                // message such as "HTTP 500" instead of reading an error stream.
                if (conn.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    in.transferTo(answer);
                }
                // The response is decoded as UTF-8 whatever charset the server declares.
                String text = answer.toString("UTF-8");
                // Posting to the main looper means the listener always runs on the main thread. It
                // is read at delivery, so if no listener is set the result is dropped.
                handler.post(() -> {
                    if (listener != null) listener.onSuccess(text);
                });
            } catch (Exception e) {
                handler.post(() -> {
                    // String.valueOf turns an exception without a message into the text "null", so
                    // onFailed never gets a null argument.
                    if (listener != null) listener.onFailed(String.valueOf(e.getMessage()));
                });
            }
        }).start();
    }
}
