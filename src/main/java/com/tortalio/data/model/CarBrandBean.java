/*
 * Describes a user's car: brand name and logo URL, type name, colour, plate and frame numbers, an
 * SPStoreID and its agreements. Gson fills the fields through @SerializedName keys. The class
 * implements Serializable, which requires the ContractBean items in AgreementList to be
 * Serializable as well, and they are.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarBrandBean implements Serializable{

    /**
     * The field name differs from its key: carName is read from Car_Brand_Name.
     */
    @SerializedName("Car_Brand_Name")
    private String carName;

    @SerializedName("CarNumber")
    private String CarNumber;

    @SerializedName("CarFrameNumber")
    private String CarFrameNumber;

    @SerializedName("Car_Brand_Url")
    private String Car_Brand_Url;

    /**
     * A long that stays 0 when the key is absent; CarStoreBean reads the same key as a long too.
     */
    @SerializedName("SPStoreID")
    private long SPStoreID;

    @SerializedName("Car_Type_Name")
    private String Car_Type_Name;

    /**
     * Keyed Car_Color, whereas CarCommodityDetailBean reads Car_Colour, so the two classes expect
     * different JSON spellings.
     */
    @SerializedName("Car_Color")
    private String Car_Color;

    @SerializedName("AgreementList")
    private List<ContractBean> AgreementList;

    public String getCar_Type_Name() {
        return Car_Type_Name;
    }

    public void setCar_Type_Name(String car_Type_Name) {
        Car_Type_Name = car_Type_Name;
    }

    public String getCar_Color() {
        return Car_Color;
    }

    public void setCar_Color(String car_Color) {
        Car_Color = car_Color;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getCarFrameNumber() {
        return CarFrameNumber;
    }

    public void setCarFrameNumber(String carFrameNumber) {
        CarFrameNumber = carFrameNumber;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarName() {
        return carName;
    }

    public String getCar_Brand_Url() {
        return Car_Brand_Url;
    }

    public void setCar_Brand_Url(String car_Brand_Url) {
        Car_Brand_Url = car_Brand_Url;
    }

    public long getSPStoreID() {
        return SPStoreID;
    }

    public void setSPStoreID(long SPStoreID) {
        this.SPStoreID = SPStoreID;
    }

    public List<ContractBean> getAgreementList() {
        return AgreementList;
    }

    public void setAgreementList(List<ContractBean> agreementList) {
        AgreementList = agreementList;
    }
}
