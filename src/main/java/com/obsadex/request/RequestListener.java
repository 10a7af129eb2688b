/*
 * Receives a request's outcome on the main thread: the response text, or an error message.
 */
package com.obsadex.request;

public interface RequestListener {
    void onSuccess(String body);

    void onFailed(String msg);
}
