/*
 * Streams a local file as an octet-stream request body and reports the bytes written to the
 * listener. The constructor opens the file and stores any error, which writeTo rethrows so it
 * reaches the call's failure path. The stream is closed after the first write.
 */
package com.lorlavik.app.util;

import com.lorlavik.app.common.net.RangeListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {

	private final String contentType = "application/octet-stream";
	private FileInputStream stream;
	private RangeListener listener;
	/**
	 * Taken from available() when the file is opened; used both as content length and as the
	 * progress total.
	 */
	private int length;
	private IOException error;
	public FileRequestBody(String file,RangeListener listener){
		this.listener=listener;
		try {
			stream = new FileInputStream(file);
			length = stream.available();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			error = e;
		} catch (IOException e) {
			e.printStackTrace();
			error = e;
		}

	}
	@Override
	public MediaType contentType() {
		return MediaType.parse(contentType);
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		if (error != null) {
			throw error;
		}
		// With a 122880-byte file, progress is reported as 51200, 102400, then 122880 of 122880.
		byte[] buffer = new byte[50 * 1024];
		int len = 0;
		int loaded=0;
		try {
			while ((len = stream.read(buffer)) != -1) {
				sink.write(buffer, 0, len);
				loaded+=len;
				if(listener!=null){
					listener.onRangeChanged(loaded, length);
				}
			}
		} finally {
			// Closes the file even when the sink throws partway through.
			stream.close();
		}

	}
	@Override
	public long contentLength() {
		return length;
	}

}
