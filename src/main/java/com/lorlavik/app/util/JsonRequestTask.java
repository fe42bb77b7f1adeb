/*
 * Builds one OkHttp request from the stored url, JSON body and header params, and enqueues it on
 * the ApiClient's client. A JsonResponseCallback holds this task, so a rejected answer can be sent
 * again with the same values.
 */
package com.lorlavik.app.util;

import com.lorlavik.app.common.net.LoadListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

class JsonRequestTask implements Runnable {
    final ApiClient apiClient;
    final String url;
    final LoadListener callback;
    final Map params;
    final String json;
    /**
     * True on the second attempt; the callback then ends the load instead of sending again.
     */
    final boolean retried;
    JsonRequestTask(ApiClient apiClient,String url,String json,LoadListener callback,Map params, boolean retried) {
        this.apiClient=apiClient;
        this.url=url;
        this.json=json;
        this.callback=callback;
        this.params=params;
        this.retried=retried;
    }

    @Override
    public void run() {
        Request.Builder requestBuilder =new Request.Builder();
        requestBuilder.url(url);
        // A null or empty json leaves the builder's default method, so the request goes out as a
        // GET; only a non-empty string makes it a POST.
        if(json!=null&&!json.equals("")) {
            requestBuilder.post(RequestBody.create(apiClient.jsonType, json));
        }
        if(callback!=null) {
            requestBuilder.tag(callback.getTag());
        }
        requestBuilder.headers(apiClient.buildHeaders(params));
        Request request = requestBuilder.build();
        apiClient.client.newCall(request).enqueue(new JsonResponseCallback(this));
    }
}
