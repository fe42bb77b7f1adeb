/*
 * Turns the outcome of a call enqueued by JsonRequestTask into calls on the task's LoadListener
 * and messages on the default EventBus. Every path ends the load with onEnd, except a 200 whose
 * body is read and passed to onResult. Timeouts post NETWORK_TIME_OUT, socket errors post nothing,
 * and other I/O failures post SERVICE_NOT_FOUND. A 401 or 404 is sent again once through
 * ApiClient.enqueueJson with retried set, and any other status posts SERVICE_ERRO.
 */
package com.lorlavik.app.util;

import com.lorlavik.app.event.common.MsgEvent;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import de.greenrobot.event.EventBus;

class JsonResponseCallback implements Callback {
    final JsonRequestTask task;
    JsonResponseCallback(JsonRequestTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // A failure whose message is exactly "Canceled" counts as a cancelled call; it only ends
        // the load and posts no event.
        if(!"Canceled".equals(e.getMessage())) {
            if (e instanceof SocketTimeoutException)
            {
                EventBus.getDefault().post(MsgEvent.NETWORK_TIME_OUT);
                if (task.callback != null)
                {
                    task.callback.onEnd();
                }
            }else {
                // A SocketException that is not a timeout ends the load without any message event.
                if (e instanceof SocketException)
                {
                    if (task.callback != null)
                    {
                        task.callback.onEnd();
                    }
                }else
                {
                    EventBus.getDefault().post(MsgEvent.SERVICE_NOT_FOUND);
                    if (task.callback != null)
                    {
                        task.callback.onEnd();
                    }
                }
            }
        }else
        {
            if (task.callback != null)
            {
                task.callback.onEnd();
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // The server's Date header goes to TextUtil.setTimeAdjust on every answer, whatever its
        // status.
        String date = response.header("Date");
        if (date != null) {
            TextUtil.setTimeAdjust(date);
        }
        int status=response.code();
        // Bodies of non-200 answers are never read, so they are closed here to give the connection
        // back.
        if (status != 200) {
            IOUtils.closeQuietly(response.body());
        }
        switch (status) {
            case 200:
                if(task.callback!=null) {
                    try {
                        // The whole body is read as a string; if reading fails, onEnd is called
                        // instead of onResult.
                        task.callback.onResult(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        task.callback.onEnd();
                    }
                }
                break;
            case 401:
            case 404:

                // Example: the first 401 sends the task again with retried true; a second 401 then
                // ends the load and posts SERVICE_ERRO, so there are never more than two attempts.
                if(task.retried) {
                    if(task.callback!=null) {
                        task.callback.onEnd();
                    }
                    EventBus.getDefault().post(MsgEvent.SERVICE_ERRO);
                }else {
                    // The new task keeps the same url, params, json and callback, so the listener
                    // only hears the second attempt's outcome.
                    task.apiClient.enqueueJson( task.url, task.params,task.json, task.callback,true);
                    System.gc();
                }

                break;
            default:
                if(task.callback!=null) {
                    task.callback.onEnd();
                }
                EventBus.getDefault().post(MsgEvent.SERVICE_ERRO);
        }
    }
}
