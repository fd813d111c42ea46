/*
 * Holds one commodity's repayment data: name, car type, order number, total term count and a list
 * of month repayments, read through @SerializedName keys. Two unannotated fields, iconRes and
 * isChecked, sit beside them; they are neither transient nor static, so Java serialization keeps
 * them too.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommodityPaymentBean implements Serializable{

    @SerializedName("CommodityName")
    private String CommodityName;
    @SerializedName("Car_Type_Name")
    private String Car_Type_Name;
    /**
     * A String, the same type PayApi.getPaySumAndPlatform takes for its OrderNo argument.
     */
    @SerializedName("OrderNo")
    private String OrderNo;
    /**
     * Kept as text, so it needs parsing before use as a number.
     */
    @SerializedName("TotalTemNum")
    private String TotalTemNum;

    @SerializedName("RepaymentList")
    private List<MonthPaymentBean> mMonthRepaymentList;

    /**
     * Not annotated, and 0 until setIconRes is called.
     */
    private int iconRes;

    private boolean isChecked;

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    public String getCar_Type_Name() {
        return Car_Type_Name;
    }

    public void setCar_Type_Name(String car_Type_Name) {
        Car_Type_Name = car_Type_Name;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getTotalTemNum() {
        return TotalTemNum;
    }

    public void setTotalTemNum(String totalTemNum) {
        TotalTemNum = totalTemNum;
    }

    public List<MonthPaymentBean> getMonthRepaymentList() {
        return mMonthRepaymentList;
    }

    public void setMonthRepaymentList(List<MonthPaymentBean> monthRepaymentList) {
        mMonthRepaymentList = monthRepaymentList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
