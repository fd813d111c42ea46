/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.bean.OrderInfo: the order a merchant
 * hands to cppaysdk Initialize (intent extra "orderInfo"). The JSON keys are the names Initialize
 * uses in its request; every getter gives "" for a missing value.
 */
package com.valbedor.cppaysdk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderInfo implements Serializable {

    @SerializedName("Version")
    private String mVersion;
    @SerializedName("BusiType")
    private String mBusiType;
    @SerializedName("MerId")
    private String mMerId;
    @SerializedName("MerBgUrl")
    private String mMerBgUrl;
    @SerializedName("RemoteAddr")
    private String mRemoteAddr;
    @SerializedName("MerOrderNo")
    private String mMerOrderNo;
    @SerializedName("OrderAmt")
    private String mOrderAmt;
    @SerializedName("TranDate")
    private String mTranDate;
    @SerializedName("TranTime")
    private String mTranTime;
    @SerializedName("AccessType")
    private String mAccessType;
    @SerializedName("InstuId")
    private String mInstuId;
    @SerializedName("AcqCode")
    private String mAcqCode;
    @SerializedName("TranType")
    private String mTranType;
    @SerializedName("CurryNo")
    private String mCurryNo;
    @SerializedName("SplitType")
    private String mSplitType;
    @SerializedName("SplitMethod")
    private String mSplitMethod;
    @SerializedName("MerSplitMsg")
    private String mMerSplitMsg;
    @SerializedName("BankInstNo")
    private String mBankInstNo;
    @SerializedName("MerPageUrl")
    private String mMerPageUrl;
    @SerializedName("CommodityMsg")
    private String mCommodityMsg;
    @SerializedName("MerResv")
    private String mMerResv;
    @SerializedName("TranReserved")
    private String mTranReserved;
    @SerializedName("CardTranData")
    private String mCardTranData;
    @SerializedName("PayTimeOut")
    private String mPayTimeOut;
    @SerializedName("TimeStamp")
    private String mTimeStamp;
    @SerializedName("RiskData")
    private String mRiskData;
    @SerializedName("Signature")
    private String mSignature;

    public String getVersion() {
        return mVersion == null ? "" : mVersion;
    }

    public String getBusiType() {
        return mBusiType == null ? "" : mBusiType;
    }

    public String getMerId() {
        return mMerId == null ? "" : mMerId;
    }

    public String getMerBgUrl() {
        return mMerBgUrl == null ? "" : mMerBgUrl;
    }

    public String getRemoteAddr() {
        return mRemoteAddr == null ? "" : mRemoteAddr;
    }

    public String getMerOrderNo() {
        return mMerOrderNo == null ? "" : mMerOrderNo;
    }

    public String getOrderAmt() {
        return mOrderAmt == null ? "" : mOrderAmt;
    }

    public String getTranDate() {
        return mTranDate == null ? "" : mTranDate;
    }

    public String getTranTime() {
        return mTranTime == null ? "" : mTranTime;
    }

    public String getAccessType() {
        return mAccessType == null ? "" : mAccessType;
    }

    public String getInstuId() {
        return mInstuId == null ? "" : mInstuId;
    }

    public String getAcqCode() {
        return mAcqCode == null ? "" : mAcqCode;
    }

    public String getTranType() {
        return mTranType == null ? "" : mTranType;
    }

    public String getCurryNo() {
        return mCurryNo == null ? "" : mCurryNo;
    }

    public String getSplitType() {
        return mSplitType == null ? "" : mSplitType;
    }

    public String getSplitMethod() {
        return mSplitMethod == null ? "" : mSplitMethod;
    }

    public String getMerSplitMsg() {
        return mMerSplitMsg == null ? "" : mMerSplitMsg;
    }

    public String getBankInstNo() {
        return mBankInstNo == null ? "" : mBankInstNo;
    }

    public String getMerPageUrl() {
        return mMerPageUrl == null ? "" : mMerPageUrl;
    }

    public String getCommodityMsg() {
        return mCommodityMsg == null ? "" : mCommodityMsg;
    }

    public String getMerResv() {
        return mMerResv == null ? "" : mMerResv;
    }

    public String getTranReserved() {
        return mTranReserved == null ? "" : mTranReserved;
    }

    public String getCardTranData() {
        return mCardTranData == null ? "" : mCardTranData;
    }

    public String getPayTimeOut() {
        return mPayTimeOut == null ? "" : mPayTimeOut;
    }

    public String getTimeStamp() {
        return mTimeStamp == null ? "" : mTimeStamp;
    }

    public String getRiskData() {
        return mRiskData == null ? "" : mRiskData;
    }

    public String getSignature() {
        return mSignature == null ? "" : mSignature;
    }
}
