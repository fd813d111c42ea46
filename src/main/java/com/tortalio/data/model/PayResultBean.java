/*
 * Holds the single int status code of a payment result, read by Gson from the StatusCode key. A
 * missing key leaves it at 0.
 */
package com.tortalio.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResultBean  implements Serializable{

    @SerializedName("StatusCode")
    private int StatusCode;

    public int  getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }
}
