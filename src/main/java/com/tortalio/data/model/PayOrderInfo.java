/*
 * Carries payment transaction details as four Strings: order info text, a transaction number, a
 * transaction date and the payment method. Each is bound by Gson to its @SerializedName key.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayOrderInfo implements Serializable {

    /**
     * The JSON key is lowercase orderInfo. Gson matches keys case-sensitively, so a response that
     * uses OrderInfo would leave this field null.
     */
    @SerializedName("orderInfo")
    private String OrderInfo;
    @SerializedName("TransactionsingleNo")
    private String TransactionsingleNo;
    @SerializedName("TransactionsingleDate")
    private String TransactionsingleDate;
    @SerializedName("PaymentMethod")
    private String PaymentMethod;

    public String getOrderInfo() {
        return OrderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        OrderInfo = orderInfo;
    }

    public String getTransactionsingleNo() {
        return TransactionsingleNo;
    }

    public void setTransactionsingleNo(String transactionsingleNo) {
        TransactionsingleNo = transactionsingleNo;
    }

    public String getTransactionsingleDate() {
        return TransactionsingleDate;
    }

    public void setTransactionsingleDate(String transactionsingleDate) {
        TransactionsingleDate = transactionsingleDate;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }
}
