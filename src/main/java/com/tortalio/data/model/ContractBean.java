/*
 * Holds one agreement's title and address, read through @SerializedName keys, plus an unannotated
 * isChecked flag with its own getter and setter.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContractBean implements Serializable {
    @SerializedName("AgreementTiTle")
    private String AgreementTiTle;
    @SerializedName("AgreementAddress")
    private String AgreementAddress;

    /**
     * Starts false through the default constructor and, since it is not transient, is kept through
     * Java serialization.
     */
    private  boolean isChecked =false;

    public String getAgreementTiTle() {
        return AgreementTiTle;
    }

    public void setAgreementTiTle(String agreementTiTle) {
        AgreementTiTle = agreementTiTle;
    }

    public String getAgreementAddress() {
        return AgreementAddress;
    }

    public void setAgreementAddress(String agreementAddress) {
        AgreementAddress = agreementAddress;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
