package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A key (an ID or a label) and the text shown for it, e.g. a province, a city or a bank.
 */
public class CommonKeyValueBean implements Serializable {
    @SerializedName("Key")
    private String mKey;

    @SerializedName("Value")
    private String mValue;

    public CommonKeyValueBean(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
