/*
 * Holds the full detail of one car product: brand, type and series ids and names, prices, stock
 * and sold counts, image and detail URLs, integer status codes, colour, licence plate, down
 * payment, a term list and an agreement list. Gson fills it through @SerializedName keys, several
 * of which differ from the field names. Car_Serie_ID is read as a long here, but as a String in
 * CarCommodityBean.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarCommodityDetailBean {

    @SerializedName("CommodityID")
    private long CommodityID;
    @SerializedName("CommodityName")
    private String CommodityName;
    @SerializedName("Car_Brand_ID")
    private long Car_Brand_ID;
    @SerializedName("Car_Brand_Name")
    private String Car_Brand_Name;
    @SerializedName("Car_Type_ID")
    private long Car_Type_ID;
    @SerializedName("Car_Type_Name")
    private String Car_Type_Name;

    /**
     * Gson reads this key into a long, so a JSON value that is not a whole number makes parsing
     * fail with a JsonSyntaxException.
     */
    @SerializedName("Car_Serie_ID")
    private long Car_Serie_ID;
    @SerializedName("Car_Serie_Name")
    private String Car_Serie_Name;

    /**
     * An int rather than a boolean, so Gson cannot read a JSON true or false into it and fails
     * instead.
     */
    @SerializedName("IsDayLoan")
    private int IsDayLoan;

    /**
     * Prices are floats with about seven significant digits; for example, 9999999.99 is stored as
     * 10000000.0.
     */
    @SerializedName("Car_newPrice")
    private float Car_newPrice;
    /**
     * Stock and sold counts are plain ints, and nothing here checks one against the other.
     */
    @SerializedName("StockNum")
    private int StockNum;
    @SerializedName("SoldNum")
    private int SoldNum;

    @SerializedName("GuidancePrice")
    private float GuidancePrice;
    @SerializedName("ProductUrl")
    private String ProductUrl;
    @SerializedName("ProductdetailsUrl")
    private String ProductdetailsUrl;
    /**
     * UploadType, IsRecommend and State are integer codes that this class never interprets; a
     * missing key leaves each at 0.
     */
    @SerializedName("UploadType")
    private int UploadType;
    @SerializedName("IsRecommend")
    private int IsRecommend;
    @SerializedName("State")
    private int State;
    /**
     * Keyed Car_Colour, unlike the Car_Color key in CarBrandBean.
     */
    @SerializedName("Car_Colour")
    private String Car_Colour;

    /**
     * The field has an m prefix, but the key is DownPayment, the same key CarCommodityBean uses.
     */
    @SerializedName("DownPayment")
    private float mDownPayment;

    @SerializedName("CarLicensePlate")
    private String CarLicensePlate;

    /**
     * The JSON key is just List; the field is reached through getTermList and setTermList.
     */
    @SerializedName("List")
    private List<Term> mTermList;

    /**
     * This class is not Serializable, though ContractBean is, so Java serialization of a whole
     * detail object throws NotSerializableException, while the list items on their own would
     * serialize.
     */
    @SerializedName("AgreementList")
    private List<ContractBean> mAgreementList;

    public long getCommodityID() {
        return CommodityID;
    }

    public void setCommodityID(long commodityID) {
        CommodityID = commodityID;
    }

    public String getCommodityName() {
        return CommodityName;
    }

    public void setCommodityName(String commodityName) {
        CommodityName = commodityName;
    }

    public long getCar_Brand_ID() {
        return Car_Brand_ID;
    }

    public void setCar_Brand_ID(long car_Brand_ID) {
        Car_Brand_ID = car_Brand_ID;
    }

    public String getCar_Brand_Name() {
        return Car_Brand_Name;
    }

    public void setCar_Brand_Name(String car_Brand_Name) {
        Car_Brand_Name = car_Brand_Name;
    }

    public long getCar_Type_ID() {
        return Car_Type_ID;
    }

    public void setCar_Type_ID(long car_Type_ID) {
        Car_Type_ID = car_Type_ID;
    }

    public String getCar_Type_Name() {
        return Car_Type_Name;
    }

    public void setCar_Type_Name(String car_Type_Name) {
        Car_Type_Name = car_Type_Name;
    }


    public List<Term> getTermList() {
        return mTermList;
    }

    public void setTermList(List<Term> termList) {
        mTermList = termList;
    }

    public long getCar_Serie_ID() {
        return Car_Serie_ID;
    }

    public void setCar_Serie_ID(long car_Serie_ID) {
        Car_Serie_ID = car_Serie_ID;
    }

    public String getCar_Serie_Name() {
        return Car_Serie_Name;
    }

    public void setCar_Serie_Name(String car_Serie_Name) {
        Car_Serie_Name = car_Serie_Name;
    }

    public int getIsDayLoan() {
        return IsDayLoan;
    }

    public void setIsDayLoan(int isDayLoan) {
        IsDayLoan = isDayLoan;
    }

    public float getCar_newPrice() {
        return Car_newPrice;
    }

    public void setCar_newPrice(float car_newPrice) {
        Car_newPrice = car_newPrice;
    }

    public int getStockNum() {
        return StockNum;
    }

    public void setStockNum(int stockNum) {
        StockNum = stockNum;
    }

    public int getSoldNum() {
        return SoldNum;
    }

    public void setSoldNum(int soldNum) {
        SoldNum = soldNum;
    }

    public float getGuidancePrice() {
        return GuidancePrice;
    }

    public void setGuidancePrice(float guidancePrice) {
        GuidancePrice = guidancePrice;
    }

    public String getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        ProductUrl = productUrl;
    }

    public String getProductdetailsUrl() {
        return ProductdetailsUrl;
    }

    public void setProductdetailsUrl(String productdetailsUrl) {
        ProductdetailsUrl = productdetailsUrl;
    }

    public int getUploadType() {
        return UploadType;
    }

    public void setUploadType(int uploadType) {
        UploadType = uploadType;
    }

    public int getIsRecommend() {
        return IsRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        IsRecommend = isRecommend;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getCar_Colour() {
        return Car_Colour;
    }

    public void setCar_Colour(String car_Colour) {
        Car_Colour = car_Colour;
    }

    public float getDownPayment() {
        return mDownPayment;
    }

    public void setDownPayment(float downPayment) {
        mDownPayment = downPayment;
    }

    public String getCarLicensePlate() {
        return CarLicensePlate;
    }

    public void setCarLicensePlate(String carLicensePlate) {
        CarLicensePlate = carLicensePlate;
    }

    public List<ContractBean> getAgreementList() {
        return mAgreementList;
    }

    public void setAgreementList(List<ContractBean> agreementList) {
        mAgreementList = agreementList;
    }
}
