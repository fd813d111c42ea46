// Stands in for the okhttputils library (com.zhy:okhttputils), which no registry serves.
// Written from the app's callers; the HTTP work is done by okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * A plain GET of a full URL.
 */
public class GetBuilder {
    private String mUrl;

    public GetBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(mUrl).get().build());
    }
}
