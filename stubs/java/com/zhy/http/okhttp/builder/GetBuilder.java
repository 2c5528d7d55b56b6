package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * Part of the OkHttpUtils replacement (library not served): a GET request on the url.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        Request request = new Request.Builder().url(url).get().build();
        return new RequestCall(request, 0);
    }
}
