package com.tortalio.data.model.alipay;

/**
 * The order an Alipay payment is made for: order number, amount in yuan, subject and body.
 */
public class AliPayModel {
    private String mOutTradeNo;
    private String mTotalAmount;
    private String mSubject;
    private String mBody;

    public AliPayModel(String outTradeNo, String totalAmount, String subject, String body) {
        mOutTradeNo = outTradeNo;
        mTotalAmount = totalAmount;
        mSubject = subject;
        mBody = body;
    }

    public String getOutTradeNo() {
        return mOutTradeNo;
    }

    public String getTotalAmount() {
        return mTotalAmount;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getBody() {
        return mBody;
    }
}
