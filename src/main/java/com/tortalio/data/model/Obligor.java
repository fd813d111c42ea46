/*
 * Holds an obligor's identity, contact and bank account details as read from JSON by Gson, with
 * one field per @SerializedName key. Every accessor passes its value through unchanged except
 * getIsBankEnable, which turns the stored int into a boolean. The province, city and bank code ids
 * are longs, names and card numbers are Strings, and the type codes stay raw ints for callers to
 * interpret.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class Obligor {

    @SerializedName("ObligorName")
    private String ObligorName;
    @SerializedName("ObligorID")
    private long ObligorID;
    @SerializedName("ObligorCardID")
    private String ObligorCardID;
    @SerializedName("ObligorType")
    private int ObligorType;
    @SerializedName("Tel")
    private String Tel;
    @SerializedName("UserName")
    private String UserName;
    @SerializedName("BankProvinceID")
    private long BankProvinceID;
    @SerializedName("BankProvinceName")
    private String BankProvinceName;
    @SerializedName("BankCityID")
    private long BankCityID;
    /**
     * The JSON key BankCityName fills the field BankCityNme. The accessors follow the field's
     * spelling, so code calls getBankCityNme while the JSON still uses BankCityName.
     */
    @SerializedName("BankCityName")
    private String BankCityNme;
    @SerializedName("Bank_code_value")
    private long Bank_code_value;
    @SerializedName("OpenBankName")
    private String OpenBankName;
    @SerializedName("AccountType")
    private int AccountType;
    /**
     * BankCard and ObligorCardID are Strings, so leading zeros and long digit runs keep their
     * exact form instead of being parsed as numbers.
     */
    @SerializedName("BankCard")
    private String BankCard;
    @SerializedName("IsBankEnable")
    private int IsBankEnable;
    @SerializedName("Branch")
    private String Branch;

    public long getObligorID() {
        return ObligorID;
    }

    public void setObligorID(long obligorID) {
        ObligorID = obligorID;
    }

    /**
     * ObligorType and AccountType are returned exactly as stored; nothing here limits their range.
     */
    public int getObligorType() {
        return ObligorType;
    }

    public void setObligorType(int obligorType) {
        ObligorType = obligorType;
    }

    public String getObligorCardID() {
        return ObligorCardID;
    }

    public void setObligorCardID(String obligorCardID) {
        ObligorCardID = obligorCardID;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public long getBankProvinceID() {
        return BankProvinceID;
    }

    public void setBankProvinceID(long bankProvinceID) {
        BankProvinceID = bankProvinceID;
    }

    public String getBankProvinceName() {
        return BankProvinceName;
    }

    public void setBankProvinceName(String bankProvinceName) {
        BankProvinceName = bankProvinceName;
    }

    public long getBankCityID() {
        return BankCityID;
    }

    public void setBankCityID(long bankCityID) {
        BankCityID = bankCityID;
    }

    public String getBankCityNme() {
        return BankCityNme;
    }

    public void setBankCityNme(String bankCityNme) {
        BankCityNme = bankCityNme;
    }

    public long getBank_code_value() {
        return Bank_code_value;
    }

    public void setBank_code_value(long bank_code_value) {
        Bank_code_value = bank_code_value;
    }

    public String getOpenBankName() {
        return OpenBankName;
    }

    public void setOpenBankName(String openBankName) {
        OpenBankName = openBankName;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public String getBankCard() {
        return BankCard;
    }

    public void setBankCard(String bankCard) {
        BankCard = bankCard;
    }

    /**
     * Returns true only when the stored value is exactly 1. A value of 0, 2 or a negative number
     * gives false, and so does a key absent from the JSON, which leaves the field at 0. The setter
     * takes the int form, so copying between two objects needs a conversion such as
     * setIsBankEnable(a.getIsBankEnable() ? 1 : 0).
     */
    public boolean getIsBankEnable() {

        return IsBankEnable == 1;
    }

    public void setIsBankEnable(int isBankEnable) {
        IsBankEnable = isBankEnable;
    }

    public String getBranch() {
        return Branch;
    }

    public void setBranch(String branch) {
        Branch = branch;
    }

    public String getObligorName() {
        return ObligorName;
    }

    public void setObligorName(String obligorName) {
        ObligorName = obligorName;
    }
}
