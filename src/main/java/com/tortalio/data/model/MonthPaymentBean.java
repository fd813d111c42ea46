/*
 * Describes one repayment term of a loan schedule as read from JSON by Gson, with each field bound
 * to the key in its @SerializedName. The dates and the time range stay as Strings, and the planned
 * amount is a float. The term number, state and overdue day count are ints. Every getter and
 * setter passes its value through unchanged.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * CurrentTermState 0: 没有逾期，1：有逾期
 * Real_overdue_day 某一期逾期天数
 */

public class MonthPaymentBean implements Serializable {

    @SerializedName("Term_preNum")
    private int Term_preNum;
    @SerializedName("Plan_repay_date")
    private String Plan_repay_date;
    @SerializedName("Real_repay_date")
    private String Real_repay_date;
    @SerializedName("Real_overdue_day")
    private int Real_overdue_day;
    /**
     * As a float, Plan_repay_benxi holds only about seven significant digits. An amount of
     * 123456.78 reads back as 123456.78125, so round or format it before display.
     */
    @SerializedName("Plan_repay_benxi")
    private float Plan_repay_benxi;

    @SerializedName("CurrentTermState")
    private int CurrentTermState;
    @SerializedName("RepaymentTimeRange")
    private String RepaymentTimeRange;

    public int getTerm_preNum() {
        return Term_preNum;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, and Java treats
     * those as different names. The assignment therefore reaches the field without needing this.
     */
    public void setTerm_preNum(int term_preNum) {
        Term_preNum = term_preNum;
    }

    public int getReal_overdue_day() {
        return Real_overdue_day;
    }

    public void setReal_overdue_day(int real_overdue_day) {
        Real_overdue_day = real_overdue_day;
    }

    public float getPlan_repay_benxi() {
        return Plan_repay_benxi;
    }

    public void setPlan_repay_benxi(float plan_repay_benxi) {
        Plan_repay_benxi = plan_repay_benxi;
    }

    public String getReal_repay_date() {
        return Real_repay_date;
    }

    public void setReal_repay_date(String real_repay_date) {
        Real_repay_date = real_repay_date;
    }

    public String getPlan_repay_date() {
        return Plan_repay_date;
    }

    public void setPlan_repay_date(String plan_repay_date) {
        Plan_repay_date = plan_repay_date;
    }

    public int getCurrentTermState() {
        return CurrentTermState;
    }

    public void setCurrentTermState(int currentTermState) {
        CurrentTermState = currentTermState;
    }

    public String getRepaymentTimeRange() {
        return RepaymentTimeRange;
    }

    public void setRepaymentTimeRange(String repaymentTimeRange) {
        RepaymentTimeRange = repaymentTimeRange;
    }
}
