// Stands in for the okhttputils library (com.zhy:okhttputils), which no registry serves.
// Written from the app's callers; the HTTP work is done by okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A form POST (application/x-www-form-urlencoded, UTF-8). A null param value is sent as "".
 */
public class PostFormBuilder {
    private String mUrl;
    private Map<String, String> mParams;

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        mParams = params;
        return this;
    }

    public RequestCall build() {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (mParams != null) {
            for (Map.Entry<String, String> entry : mParams.entrySet()) {
                String value = entry.getValue();
                formBuilder.add(entry.getKey(), value == null ? "" : value);
            }
        }
        Request request = new Request.Builder().url(mUrl).post(formBuilder.build()).build();
        return new RequestCall(request);
    }
}
