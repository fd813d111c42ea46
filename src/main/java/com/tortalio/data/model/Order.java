/*
 * Summarises one order from a list response, with each field bound by Gson to the JSON key in its
 * @SerializedName. Most accessors return the stored value unchanged. getOrderCancelState reduces
 * its int to a boolean, while getOrderState hands back the raw state code.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * “待签约”1，“待提车”2，“待支付”3，“回退中”4，“回退完成”5,"已撤销订单"6，"已取消"7
 */

public class Order implements Serializable {

    @SerializedName("OrderID")
    private long OrderID;
    @SerializedName("CommodityID")
    private long CommodityID;
    @SerializedName("LoanUserID")
    private long LoanUserID;
    @SerializedName("CreateDate")
    private String CreateDate;
    @SerializedName("ProductUrl")
    private String ProductUrl;
    @SerializedName("OrderCancelState")
    private int OrderCancelState;
    /**
     * The JSON key OrderNo fills the field mOrderNo, and the accessors are named getOrderNo and
     * setOrderNo, so neither JSON nor callers see the m prefix.
     */
    @SerializedName("OrderNo")
    private String mOrderNo;
    /**
     * Kept as an int with no range check, so a code outside the listed states is returned
     * unchanged.
     */
    @SerializedName("OrderState")
    private int OrderState;
    @SerializedName("Car_Type_Name")
    private String Car_Type_Name;

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public long getCommodityID() {
        return CommodityID;
    }

    public void setCommodityID(long commodityID) {
        CommodityID = commodityID;
    }

    public long getLoanUserID() {
        return LoanUserID;
    }

    public void setLoanUserID(long loanUserID) {
        LoanUserID = loanUserID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        ProductUrl = productUrl;
    }

    /**
     * True only when the stored value equals 1; a missing key leaves the field at 0 and this
     * returns false. The setter takes an int, so the getter's result cannot be passed straight
     * back to it.
     */
    public boolean getOrderCancelState() {
        return OrderCancelState == 1;
    }

    public void setOrderCancelState(int orderCancelState) {
        OrderCancelState = orderCancelState;
    }

    public String getOrderNo() {
        return mOrderNo;
    }

    public void setOrderNo(String orderNo) {
        mOrderNo = orderNo;
    }

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int orderState) {
        OrderState = orderState;
    }

    public String getCar_Type_Name() {
        return Car_Type_Name;
    }

    public void setCar_Type_Name(String car_Type_Name) {
        Car_Type_Name = car_Type_Name;
    }
}
