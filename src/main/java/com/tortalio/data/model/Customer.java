/*
 * Wraps a single user id that Gson reads from the UserID key into mUserId as a String.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class Customer {
    @SerializedName("UserID")
    private String mUserId;

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}
