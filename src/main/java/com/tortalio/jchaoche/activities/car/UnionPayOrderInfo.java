/*
 * Gson holder that maps the JSON key "orderInfo" onto the payment SDK's OrderInfo object, exposed
 * through a getter and setter.
 */
package com.tortalio.jchaoche.activities.car;

import com.valbedor.cppaysdk.bean.OrderInfo;
import com.google.gson.annotations.SerializedName;

public class UnionPayOrderInfo {

    @SerializedName("orderInfo")
    private OrderInfo mOrderInfo;

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.mOrderInfo = orderInfo;
    }
}
