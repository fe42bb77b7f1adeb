package com.lorlavik.app.util;

import com.lorlavik.app.common.net.RangeListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

/**
 * Runs on the executor thread. It builds the upload POST with ApiClient's headers and enqueues it
 * on the shared client, with PostResponseCallback handling the reply. The fields are kept so that
 * callback can resend the same request with retried set.
 */
class PostRequestTask implements Runnable {
    final ApiClient apiClient;
    final String url;
    final RangeListener callback;
    final Map params;
    final RequestBody body;
    final boolean retried;
    PostRequestTask(ApiClient apiClient,String url,RangeListener callback,Map params,RequestBody body, boolean retried) {
        this.apiClient=apiClient;
        this.url=url;
        this.callback=callback;
        this.params=params;
        this.body=body;
        this.retried=retried;
    }

    @Override
    public void run() {
        Request.Builder requestBuilder =new Request.Builder();
        requestBuilder.url(url);
        if(callback!=null) {
            // Uses the listener's tag so ApiClient.cancel can stop this call; without a listener
            // the request has no tag.
            requestBuilder.tag(callback.getTag());
        }
        requestBuilder.headers(apiClient.buildHeaders(params));
        requestBuilder.post(body);
        Request request = requestBuilder.build();
        apiClient.client.newCall(request).enqueue(new PostResponseCallback(this));
    }
}
