/*
 * Wraps an OkHttp response body so that reading it reports download progress. The body's source is
 * wrapped once in a forwarding source whose reads add up bytes and call the listener. Content type
 * and length come straight from the wrapped body.
 */
package com.torverio.utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import com.torverio.app.callback.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * 包装okhttp response 响应体
 */

public class ProgressResponseBody extends ResponseBody {

    private final ProgressListener progressListener;
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;


    // 构造函数赋值
    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }


    @Override
    public BufferedSource source() {
        // Built lazily and cached, so every caller shares one buffered stream and one running byte
        // count.
        if (bufferedSource == null) {
            //包装完成的BufferedSource
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 读取，回调进度接口
     *
     * @param source Source
     * @return Source
     */
    private Source source(Source source) {
        return new ForwardingSource(source) {
            // 当前读取字节数
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);

                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                // Called on every read, including the final one. For example, a 1000-byte body
                // read in two 500-byte chunks reports 500, then 1000, then 1000 with done set to
                // true.
                progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);

                return bytesRead;
            }
        };
    }


    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }


}
