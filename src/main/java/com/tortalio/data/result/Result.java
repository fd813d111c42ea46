package com.tortalio.data.result;

import com.google.gson.annotations.SerializedName;

/**
 * Status of every API reply: Code 1 is success, and Message explains any other code.
 */
public class Result {
    @SerializedName("Code")
    private int mCode;

    @SerializedName("Message")
    private String mMessage;

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
