package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Part of the OkHttpUtils replacement (library not served): receives the result of a
 * RequestCall. parseNetworkResponse runs on OkHttp's thread; the other methods on the main
 * thread. id is the request's id.
 */
public abstract class Callback<T> {

    /** Progress of the transfer, 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Turns a successful response into the result; runs off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
