/*
 * Describes the payment options for one order: the amount as text, three payment-channel flags and
 * a list of agreements. Each field is bound by Gson to the key in its @SerializedName.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderPaySumPlatform implements Serializable {

    @SerializedName("PaySum")
    private String PaySum;
    @SerializedName("IsUnionPay")
    private int IsUnionPay;
    @SerializedName("IsAlipay")
    private int IsAlipay;
    @SerializedName("IsWeChat")
    private int IsWeChat;
    /**
     * The JSON key AgreementList fills mAgreementList, which stays null if that key is absent.
     */
    @SerializedName("AgreementList")
    private List<ContractBean> mAgreementList;

    public String getPaySum() {
        return PaySum;
    }

    public void setPaySum(String paySum) {
        PaySum = paySum;
    }

    /**
     * Each of the three flag getters returns true only for a stored 1. A missing key leaves the
     * field at 0, so that flag reads as false.
     */
    public boolean getIsUnionPay() {
        return IsUnionPay == 1;
    }

    public void setIsUnionPay(int isUnionPay) {
        IsUnionPay = isUnionPay;
    }

    public boolean getIsAlipay() {
        return IsAlipay == 1;
    }

    public void setIsAlipay(int isAlipay) {
        IsAlipay = isAlipay;
    }

    public boolean getIsWeChat() {
        return IsWeChat == 1;
    }

    public void setIsWeChat(int isWeChat) {
        IsWeChat = isWeChat;
    }

    public List<ContractBean> getAgreementList() {
        return mAgreementList;
    }

    public void setAgreementList(List<ContractBean> agreementList) {
        mAgreementList = agreementList;
    }
}
