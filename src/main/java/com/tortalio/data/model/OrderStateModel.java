/*
 * Describes one step in an order's state history: a state code, the time that state was reached, a
 * description and an operation label, all bound by Gson to their @SerializedName keys.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class OrderStateModel {

    @SerializedName("OrderState")
    private int OrderState;
    /**
     * The JSON key CurrentStateTime fills the field CurrenxtStateTime, and the accessors share the
     * field's spelling.
     */
    @SerializedName("CurrentStateTime")
    private String CurrenxtStateTime;
    @SerializedName("OrderStateDesc")
    private String OrderStateDesc;
    @SerializedName("OrderOperate")
    private String OrderOperate;

    public int getOrderState() {
        return OrderState;
    }

    public void setOrderState(int orderState) {
        OrderState = orderState;
    }

    public String getOrderStateDesc() {
        return OrderStateDesc;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        OrderStateDesc = orderStateDesc;
    }

    public String getCurrenxtStateTime() {
        return CurrenxtStateTime;
    }

    public void setCurrenxtStateTime(String currenxtStateTime) {
        CurrenxtStateTime = currenxtStateTime;
    }

    public String getOrderOperate() {
        return OrderOperate;
    }

    public void setOrderOperate(String orderOperate) {
        OrderOperate = orderOperate;
    }
}
