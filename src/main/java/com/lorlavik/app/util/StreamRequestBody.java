/*
 * OkHttp request body that streams an InputStream as application/octet-stream in 51200-byte reads
 * and reports the running byte count to a RangeListener after each chunk is written.
 */
package com.lorlavik.app.util;

import com.lorlavik.app.common.net.RangeListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;

public class StreamRequestBody extends RequestBody {

    private final String mediaType = "application/octet-stream";

    private InputStream inputStream;
    private RangeListener progressListener;
    private int totalLength;


    public StreamRequestBody(InputStream inputStream, RangeListener progressListener) {
        this.inputStream = inputStream;
        this.progressListener = progressListener;

        try {
            if(this.inputStream!=null){
                // The length is fixed here from available(), the bytes readable without blocking
                // at this moment; contentLength reports it, and it stays 0 for a null stream or an
                // IOException.
                this.totalLength = this.inputStream.available();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if(inputStream != null){
            byte[] buff = new byte[51200];
            int length = 0;
            int lengthCount = 0;
            while((length = this.inputStream.read(buff))!=-1) {
                sink.write(buff, 0, length);
                lengthCount += length ;
                if(this.progressListener != null) {
                    // Full reads report 51200, then 102400, and so on against the total; a null
                    // listener just skips reporting.
                    this.progressListener.onRangeChanged(lengthCount,totalLength);
                }
            }

            System.gc();
        }


    }

    @Override
    public long contentLength() {
        return totalLength;
    }
}
