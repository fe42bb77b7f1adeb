/*
 * Callback for one network request: start, raw result, end and a tag that identifies the request.
 */
package com.lorlavik.app.common.net;

public interface LoadListener {
    void onStart();

    void onResult(String result);

    void onEnd();

    String getTag();
}
