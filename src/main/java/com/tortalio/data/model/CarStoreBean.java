/*
 * Holds one store's id, name, phone, address and SPStoreID, filled by Gson through @SerializedName
 * keys, with a getter and setter for each.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

public class CarStoreBean {
    /**
     * StoreID is text, while SPStoreID below is a long; CarBrandBean carries SPStoreID as a long
     * too, so the two can be compared with ==.
     */
    @SerializedName("StoreID")
    private String mStoreId;

    @SerializedName("StoreName")
    private String mStoreName;

    @SerializedName("StorePhone")
    private String mStorePhone;

    /**
     * The key is StoreAddress, but the field and its accessors are spelled Adress, so callers use
     * getStoreAdress and setStoreAdress.
     */
    @SerializedName("StoreAddress")
    private String mStoreAdress;

    @SerializedName("SPStoreID")
    private long mSpStoreId;

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String storeName) {
        mStoreName = storeName;
    }

    public String getStorePhone() {
        return mStorePhone;
    }

    public void setStorePhone(String storePhone) {
        mStorePhone = storePhone;
    }

    public String getStoreAdress() {
        return mStoreAdress;
    }

    public void setStoreAdress(String storeAdress) {
        mStoreAdress = storeAdress;
    }

    public long getSpStoreId() {
        return mSpStoreId;
    }

    public void setSpStoreId(long spStoreId) {
        mSpStoreId = spStoreId;
    }
}
