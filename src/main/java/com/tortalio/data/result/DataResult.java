/*
 * Extends Result with a payload of type T that Gson reads from the "Data" key.
 */
package com.tortalio.data.result;

import com.google.gson.annotations.SerializedName;

public class DataResult<T> extends Result{
    @SerializedName("Data")
    private T mData;



    public T getData() {
        return mData;
    }

    private void setData(T data) {
        mData = data;
    }
}
