/*
 * Fetches a version-update response off the main thread. doInBackground calls doConnect, which
 * builds the URL from the client id and version, sends a GET through the client from
 * getHttpsClient, and reads the body into a string that onPostExecute only logs. getHttpsClient
 * registers plain sockets on port 80 and MySSLSocketFactory on 443 under a thread-safe connection
 * manager, and falls back to a default client if that setup throws. Request errors are printed,
 * and the result stays an empty string.
 */
package com.youku.player.service;

import android.os.AsyncTask;

import com.baseproject.utils.Logger;
import com.baseproject.utils.Util;
import com.youku.player.util.URLContainer;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory;
import cz.msebera.android.httpclient.conn.scheme.Scheme;
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.UnrecoverableKeyException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class VersionUpdateTask extends AsyncTask<Void, Void, String> {

	/**
	 * Used for both the connect timeout and the socket read timeout, in milliseconds (15 seconds).
	 */
	private static final int TIME_OUT = 15000;
	private static final String TAG = VersionUpdateTask.class.getSimpleName();
	private String client_id;
	private int version;

	public VersionUpdateTask(String client_id,int version){
		this.client_id = client_id;
		this.version = version;
	}
	
	/**
	 * Returns the whole response body, or the initial empty string if executing or reading throws,
	 * because responseJSONString is assigned only after the stream is fully converted.
	 */
	private String doConnect() {
		String responseJSONString = "";
		String url = URLContainer.getVersionUpdateUrl(client_id,version);
		Logger.d(TAG, "version update url: " + url);
		HttpClient client;
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpParams, TIME_OUT);
		client = getHttpsClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response;
		InputStream in = null;
		try {
			// The status code is only logged, so the body of an error response is still read and
			// returned as if it were a normal result.
			response = client.execute(get);
			Logger.d(TAG, "responde code: "
					+ response.getStatusLine().getStatusCode());
			in = response.getEntity().getContent();
			responseJSONString = Util
					.convertStreamToString(in);
			Logger.d(TAG, "get player custom jsonString: " + responseJSONString);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			// Runs whether or not reading succeeded; a failure while closing is printed rather
			// than thrown, so it never replaces the result.
			try {
				if(in != null)
					in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return responseJSONString;
	}

	private HttpClient getHttpsClient(){
        BasicHttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIME_OUT);
		HttpConnectionParams.setSoTimeout(params, TIME_OUT);
        HttpClient client = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null arguments initializes an empty keystore, which must happen before
            // the store can be handed to the socket factory constructor.
            trustStore.load(null, null);

            SSLSocketFactory sf = new MySSLSocketFactory(trustStore);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", sf, 443));

            cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager connectionManager =
                    new cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager(params, schemeRegistry);
            client = new DefaultHttpClient(connectionManager,params);
        }
        catch(Exception e) {
            Logger.e(TAG, "gethttpsclient error: " + e.toString());
            Logger.d(TAG, "USE THE DEFAULT HTTPCLIENT");
            client = new DefaultHttpClient(params);
        }

        return client;
	}


    /**
     * Both createSocket overrides take their sockets from this class's own TLS context, not from
     * the keystore passed to the superclass.
     */
    public static class MySSLSocketFactory extends SSLSocketFactory {
        /**
         * This initializer runs before the constructor body, and any NoSuchAlgorithmException from
         * getInstance escapes through the constructor's throws clause.
         */
        private SSLContext sslContext = SSLContext.getInstance("TLS");

        public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException,
                KeyManagementException, KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // 使用系统默认的证书信任库校验服务端证书
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port,
                                   boolean autoClose) throws IOException {
            // Layers TLS over an already connected socket, and autoClose decides whether closing
            // the TLS socket also closes the one underneath.
            return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        }
    }
	
	@Override
	protected String doInBackground(Void... params) {
		// Runs on the background thread, and its return value is handed to onPostExecute on the
		// main thread.
		return doConnect();
	}
	
	@Override
    protected void onPostExecute(String result) {
		Logger.d(TAG, "version update url response result: " + result);
        super.onPostExecute(result);
    }
	
}
