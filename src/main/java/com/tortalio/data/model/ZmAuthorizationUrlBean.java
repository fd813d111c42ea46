/*
 * Carries one URL that Gson reads from the JSON key "AuthUrl".
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class ZmAuthorizationUrlBean {
    @SerializedName("AuthUrl")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
