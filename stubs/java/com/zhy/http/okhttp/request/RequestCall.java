/*
 * A GET is sent as built; a POST gets its body wrapped at execute time in ProgressBody, which
 * reports bytes written. Canceled calls and non-2xx responses become IOExceptions for onError, and
 * the response body is closed after parsing.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Part of the OkHttpUtils replacement (library not served): one built request. execute() sends
 * it on OkHttp's dispatcher; the response is parsed off the main thread by the callback, and
 * onResponse / onError / inProgress (upload progress of a POST body) run on the main thread.
 */
public class RequestCall {
    private final Request.Builder requestBuilder;
    private final Request plainRequest;
    private final RequestBody body;
    private final int id;
    private volatile Call call;
    private volatile boolean canceled;

    public RequestCall(Request request, int id) {
        this.plainRequest = request;
        this.requestBuilder = null;
        this.body = null;
        this.id = id;
    }

    public RequestCall(Request.Builder requestBuilder, RequestBody body, int id) {
        this.plainRequest = null;
        this.requestBuilder = requestBuilder;
        this.body = body;
        this.id = id;
    }

    /**
     * A null callback throws NullPointerException here, where the public library substitutes a
     * default callback.
     */
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Request request = plainRequest;
        if (request == null) {
            request = requestBuilder.post(new ProgressBody(body, callback, utils, id)).build();
        }
        call = utils.getOkHttpClient().newCall(request);
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                deliverError(utils, callback, c, e);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(final Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        deliverError(utils, callback, c, new IOException("Canceled"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(utils, callback, c, new IOException("request failed, response code " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(utils, callback, c, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void deliverError(OkHttpUtils utils, final Callback callback, final Call c, final Exception e) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e, id);
            }
        });
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /** Passes the body on and reports how much of it has been written. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback callback;
        private final OkHttpUtils utils;
        private final int id;

        ProgressBody(RequestBody delegate, Callback callback, OkHttpUtils utils, int id) {
            this.delegate = delegate;
            this.callback = callback;
            this.utils = utils;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long done = written;
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(total > 0 ? done * 1.0f / total : 0f, total, id);
                        }
                    });
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
