package com.tortalio.data.model;

/**
 * Result of a UnionPay web payment, posted with the tag "unionPay". payType is "1" (意向金) or
 * "2" (定金).
 */
public class EventUnionPayBean {
    private boolean mPaySuccess;
    private String mPayType;

    public EventUnionPayBean(boolean paySuccess, String payType) {
        mPaySuccess = paySuccess;
        mPayType = payType;
    }

    public boolean isPaySuccess() {
        return mPaySuccess;
    }

    public String getPayType() {
        return mPayType;
    }
}
