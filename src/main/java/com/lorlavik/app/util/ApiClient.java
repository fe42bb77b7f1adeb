/*
 * Sends JSON and upload POST requests through one shared OkHttp client, adding a fixed set of
 * headers plus any the caller supplies. The async methods first check connectivity on the top
 * activity and call the listener's onStart or onEnd. They then hand a task to the shared executor,
 * and that task builds the request and enqueues it on this client. executeSync runs a request on
 * the calling thread, and cancel stops calls by tag. The single instance also installs a cookie
 * manager for the whole process.
 */
package com.lorlavik.app.util;

import android.app.Activity;

import com.lorlavik.app.common.net.LoadListener;
import com.lorlavik.app.common.net.RangeListener;
import com.lorlavik.app.event.common.MsgEvent;
import com.lorlavik.app.ui.base.ActivityStack;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

public class ApiClient {

	/**
	 * Volatile so that the double-checked lock in getInstance never hands out a partly built
	 * client.
	 */
	private static volatile ApiClient instance = null;
	/**
	 * Package-private so the request tasks can call newCall on it; all calls share it, so
	 * cancel(tag) reaches every one of them.
	 */
	OkHttpClient client;
	final MediaType jsonType = MediaType
			.parse("application/json; charset=utf-8");
	private ApiClient() {
		client = new OkHttpClient();
		client.setConnectTimeout(10, TimeUnit.SECONDS);
		// The 30-minute write timeout lets long uploads finish, while connecting still fails after
		// 10 seconds.
		client.setWriteTimeout(30, TimeUnit.MINUTES);
		// The manager becomes the JVM default and also this client's handler, accepting every
		// cookie, so cookies persist across calls on the single instance.
		CookieManager manager = new CookieManager();
		CookieHandler.setDefault(manager);
		manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
		client.setCookieHandler(manager);
	}


	public static ApiClient getInstance() {
		if (instance == null) {
			synchronized (ApiClient.class) {
				// The second check stops two threads that both saw null from each building a
				// client.
				if (instance == null) {
					instance = new ApiClient();
				}
			}
		}
		return instance;
	}


	Headers buildHeaders(Map<String,String> params)
	{
		// Fixed headers go first and caller entries are appended with add, so a caller key equal
		// to a fixed name gives two values instead of replacing it; a null or empty map adds
		// nothing.
		Headers.Builder headBuilder = new Headers.Builder();
		headBuilder.add(
				"DATESIGNATURE",
				DesCrypto.encrypt(TextUtil.getCurrentTime()));
		headBuilder.add("FromType", "2");
		headBuilder.add("Version", "2016082201");
		if(params!=null) {
			Set<String> keys = params.keySet();
			if(keys.size()>0) {
				for(String key:keys) {
					headBuilder.add(key,params.get(key));
				}
			}
		}
		return headBuilder.build();
	}

	public void postJson(final String url,final String json,final LoadListener callback) {
		postJsonWithParams(url, null, json, callback);
	}
	void enqueuePost(final String url, final Map<String,String> params,final RequestBody body,final RangeListener callback, final boolean retried)
	{
		Activity activity = ActivityStack.getInstance().getTopActivity();
		// The check runs only when a top activity exists. When the network is down, onEnd is
		// called without onStart, so listeners must handle a lone onEnd.
		if(activity!=null&&!NetworkUtil.isNetworkAvailable(activity)) {
			EventBus.getDefault().post(MsgEvent.NETWORK_NOT_OPEN);
			if(callback!=null) {
				callback.onEnd();
			}
			return;
		}
		if(callback!=null) {
			callback.onStart();
		}
		// retried travels inside the task so PostResponseCallback resends a rejected request at
		// most once.
		ExecutorHolder.getInstance().getExecutor().execute(new PostRequestTask(this, url, callback, params, body, retried));
	}
	void enqueueJson(final String url, final Map<String,String> params,final String json,final LoadListener callback, final boolean retried)
	{
		Activity activity = ActivityStack.getInstance().getTopActivity();
		// Same offline handling as enqueuePost, but for a JSON string body.
		if(activity!=null&&!NetworkUtil.isNetworkAvailable(activity)) {
			EventBus.getDefault().post(MsgEvent.NETWORK_NOT_OPEN);
			if(callback!=null) {
				callback.onEnd();
			}
			return;
		}
		if(callback!=null) {
			callback.onStart();
		}
		ExecutorHolder.getInstance().getExecutor().execute(new JsonRequestTask(this, url, json, callback, params, retried));
	}
	public Response executeSync(String url, Map<String,String> params,String json, Object tag) throws IOException
	{
		Activity activity = ActivityStack.getInstance().getTopActivity();
		// Offline is reported both as an event and as a thrown IOException, because there is no
		// listener here.
		if(activity!=null&&!NetworkUtil.isNetworkAvailable(activity)) {
			EventBus.getDefault().post(MsgEvent.NETWORK_NOT_OPEN);
			throw new IOException("NETWORK_NOT_OPEN");
		}
		Request.Builder requestBuilder =new Request.Builder();
		requestBuilder.url(url);
		// A null or empty json adds no body, so the builder keeps its default GET.
		if(json!=null&&!json.equals("")) {
			requestBuilder.post(RequestBody.create(jsonType, json));
		}
		requestBuilder.tag(tag);
		requestBuilder.headers(buildHeaders(params));
		Request request = requestBuilder.build();
		// Blocks the calling thread; the caller owns the returned Response and must close it.
		return client.newCall(request).execute();
	}
	public void cancel(Object tag)
	{
		// Matches the tag passed to executeSync or the listener's getTag() set by PostRequestTask.
		client.cancel(tag);
	}

	public void postJsonWithParams(final String url,final Map<String,String> params,final String json, final LoadListener callback) {
		enqueueJson(url,params,json,callback,false);
	}

	public void saveFileAsync(String url, String fileName,String dir) {
		// Has no connectivity check and no listener; the returned Future is discarded.
		ExecutorHolder.getInstance().getExecutor().submit(new FileSaveTask(this, url, fileName, dir));
	}
	public void uploadStream(final String url,final Map<String,String> params,InputStream is,RangeListener listener) {

		// The same listener gets byte progress from the body and the start, end and result calls.
		enqueuePost(url, params, new StreamRequestBody(is, listener), listener, false);
	}
	public void uploadFile(String url,Map<String, String> params,String file, RangeListener listener) {
		enqueuePost(url, params, new FileRequestBody(file, listener), listener, false);
	}
}
