package com.tortalio.data;

/**
 * One name/value pair of a signed request. A null value is kept as "", the same text the form
 * sends for it.
 */
public class APIParamsBean {
    private String mName;
    private String mValue;

    public APIParamsBean(String name, String value) {
        mName = name;
        mValue = value == null ? "" : value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
