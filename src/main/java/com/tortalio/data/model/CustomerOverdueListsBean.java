/*
 * Holds one row of a customer's overdue-loan summary as eleven String fields, each read and
 * written through a plain getter and setter pair with no checks or conversion. Amounts, counts and
 * dates such as LoanTotal, OverdueDays_Max and CreateDate_Min stay as text, so callers must parse
 * them before doing arithmetic or comparisons. A field that was never set reads back as null.
 * Implementing Serializable lets the whole object go through Java serialization, and every field
 * here is a String.
 */
package com.tortalio.data.model;

import java.io.Serializable;

public class CustomerOverdueListsBean implements Serializable {

    private String Num;
    private String LoanID;
    private String LoanUserName;
    private String MainContractNO;
    private String LoanTitle;
    private String ClerkName;
    private String LoanTotal;
    private String OverdueChage_Total;
    private String LoanTerm_Count;
    private String OverdueDays_Max;
    private String CreateDate_Min;

    public String getNum() {
        return Num;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what writes the
     * field. Without it, the parameter would be assigned to itself and the field would stay
     * unchanged. Every other setter in this class follows the same pattern.
     */
    public void setNum(String Num) {
        this.Num = Num;
    }

    public String getLoanID() {
        return LoanID;
    }

    public void setLoanID(String LoanID) {
        this.LoanID = LoanID;
    }

    public String getLoanUserName() {
        return LoanUserName;
    }

    public void setLoanUserName(String LoanUserName) {
        this.LoanUserName = LoanUserName;
    }

    public String getMainContractNO() {
        return MainContractNO;
    }

    public void setMainContractNO(String MainContractNO) {
        this.MainContractNO = MainContractNO;
    }

    public String getLoanTitle() {
        return LoanTitle;
    }

    public void setLoanTitle(String LoanTitle) {
        this.LoanTitle = LoanTitle;
    }

    public String getClerkName() {
        return ClerkName;
    }

    public void setClerkName(String ClerkName) {
        this.ClerkName = ClerkName;
    }

    public String getLoanTotal() {
        return LoanTotal;
    }

    public void setLoanTotal(String LoanTotal) {
        this.LoanTotal = LoanTotal;
    }

    public String getOverdueChage_Total() {
        return OverdueChage_Total;
    }

    public void setOverdueChage_Total(String OverdueChage_Total) {
        this.OverdueChage_Total = OverdueChage_Total;
    }

    public String getLoanTerm_Count() {
        return LoanTerm_Count;
    }

    public void setLoanTerm_Count(String LoanTerm_Count) {
        this.LoanTerm_Count = LoanTerm_Count;
    }

    public String getOverdueDays_Max() {
        return OverdueDays_Max;
    }

    public void setOverdueDays_Max(String OverdueDays_Max) {
        this.OverdueDays_Max = OverdueDays_Max;
    }

    public String getCreateDate_Min() {
        return CreateDate_Min;
    }

    public void setCreateDate_Min(String CreateDate_Min) {
        this.CreateDate_Min = CreateDate_Min;
    }
}
