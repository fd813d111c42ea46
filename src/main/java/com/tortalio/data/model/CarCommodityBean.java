/*
 * Holds one car product entry: commodity id, name, image URL, down payment, and the brand, series
 * and type ids and names. Gson fills it through @SerializedName keys. It has only getters and
 * setters, and unlike CarCommodityDetailBean it shares several keys but not always their types.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class CarCommodityBean {

    @SerializedName("CommodityID")
    private long CommodityID;

    @SerializedName("ProductUrl")
    private String ProductUrl;

    @SerializedName("CommodityName")
    private String CommodityName;

    /**
     * A float keeps about seven significant digits, so larger amounts with cents are rounded; for
     * example, 123456.78 is held as 123456.78125.
     */
    @SerializedName("DownPayment")
    private float mDownPayment;

    /**
     * Brand and type ids are longs and become 0 when their keys are missing.
     */
    @SerializedName("Car_Brand_ID")
    private long Car_Brand_ID;
    @SerializedName("Car_Brand_Name")
    private String Car_Brand_Name;
    /**
     * Read as a String here but as a long in CarCommodityDetailBean under the same Car_Serie_ID
     * key, so moving it between them needs Long.parseLong, which throws on null or non-digit text.
     */
    @SerializedName("Car_Serie_ID")
    private String Car_Serie_Id;
    @SerializedName("Car_Serie_Name")
    private String Car_Serie_Name;
    @SerializedName("Car_Type_ID")
    private long Car_Type_ID;
    @SerializedName("Car_Type_Name")
    private String Car_Type_Name;

    public String getCar_Serie_Id() {
        return Car_Serie_Id;
    }

    public void setCar_Serie_Id(String car_Serie_Id) {
        Car_Serie_Id = car_Serie_Id;
    }

    public String getCar_Serie_Name() {
        return Car_Serie_Name;
    }

    public void setCar_Serie_Name(String car_Serie_Name) {
        Car_Serie_Name = car_Serie_Name;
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

    public float getDownPayment() {
        return mDownPayment;
    }

    public void setDownPayment(float downPayment) {
        mDownPayment = downPayment;
    }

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

    public String getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        ProductUrl = productUrl;
    }
}
