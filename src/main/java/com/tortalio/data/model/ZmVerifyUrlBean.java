package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Zhima verify page ("Url") and the business number ("BizNo") that later asks for its state.
 */
public class ZmVerifyUrlBean {
    @SerializedName("Url")
    private String mUrl;

    @SerializedName("BizNo")
    private String mBizNo;

    public String getUrl() {
        return mUrl;
    }

    public String getBizNo() {
        return mBizNo;
    }
}
