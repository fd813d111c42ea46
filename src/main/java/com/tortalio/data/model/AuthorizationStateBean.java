/*
 * Holds a user's authorization result as read by Gson: two flags, identity info text and an
 * OpenId, each with a getter and setter.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizationStateBean {

    @SerializedName("Authorized")
    private boolean mAutnorized;

    @SerializedName("Passed")
    private boolean isPassed;

    @SerializedName("IdentityInfo")
    private String IdentityInfo;

    @SerializedName("OpenId")
    private String mOpenId;

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public boolean isAutnorized() {
        return mAutnorized;
    }

    public void setAutnorized(boolean autnorized) {
        mAutnorized = autnorized;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public void setPassed(boolean passed) {
        isPassed = passed;
    }

    public String getIdentityInfo() {
        return IdentityInfo;
    }

    public void setIdentityInfo(String identityInfo) {
        IdentityInfo = identityInfo;
    }
}
