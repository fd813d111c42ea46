/*
 * Builds signed request maps for uploading a customer's identity and bank card details, and for
 * looking up an obligor by phone. Each builder copies APIParams' common prefix parameters into a
 * new map, adds its fields, and puts the result of its paired sign method under "Signature". The
 * sign method re-lists those same pairs as APIParamsBean objects on top of
 * APIParams.addAllPrefixParams, sorts them with APIParams.sortParamSP and signs them with
 * Md5Algorithm.signSP.
 */
package com.tortalio.data.api;

import android.util.Log;

import com.tortalio.data.APIParams;
import com.tortalio.data.APIParamsBean;
import com.tortalio.data.Md5Algorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerApi {
    /**
     * 上传顾客和卡信息
     */
    public static Map<String, String> uploadCustomerAndCardInfoParma(String Name, String ObligorPhone,
                                                                     String ObligorCardID, String Bank_code_value, String BankName, String BankCard,
                                                                     String Branch, String BankProvinceID, String BankCityID, String SPStoreID, String OrderNo, String OpenId) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        //添加公共参数
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        // Twelve caller values are sent under these keys. getCustomerAndCardInfoParmasign takes
        // the same twelve arguments in the same order, and because every one is a String, swapping
        // two at the call below would still compile but sign a value under the wrong name.
        paramsMap.put("Name", Name);
        paramsMap.put("ObligorPhone", ObligorPhone);
        paramsMap.put("ObligorCardID", ObligorCardID);
        paramsMap.put("Bank_code_value", Bank_code_value);
        paramsMap.put("BankName", BankName);
        paramsMap.put("BankCard", BankCard);
        paramsMap.put("Branch", Branch);
        paramsMap.put("BankProvinceID", BankProvinceID);
        paramsMap.put("BankCityID", BankCityID);
        paramsMap.put("SPStoreID", SPStoreID);
        paramsMap.put("OrderNo", OrderNo);
        paramsMap.put("OpenId", OpenId);
        //添加签名
        paramsMap.put("Signature",
                getCustomerAndCardInfoParmasign(Name, ObligorPhone, ObligorCardID, Bank_code_value,
                        BankName, BankCard, Branch, BankProvinceID, BankCityID, SPStoreID, OrderNo, OpenId));

        // 只记录参数名，不记录证件号和银行卡号等敏感值
        Log.i("Lei", "uploadCustomerAndCardInfoParma:---> " + paramsMap.keySet().toString());

        return paramsMap;
    }

    /**
     * 签名
     */

    public static String getCustomerAndCardInfoParmasign(String Name, String ObligorPhone,
                                                         String ObligorCardID, String Bank_code_value, String BankName, String BankCard,
                                                         String Branch, String BankProvinceID, String BankCityID, String SPStoreID, String OrderNo, String OpenId) {
        // Each pair here must match an entry in uploadCustomerAndCardInfoParma by both key and
        // value; the "Signature" entry itself is never part of this list.
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        //添加公共参数
        paramsList.addAll(APIParams.addAllPrefixParams());
        //添加请求参数
        paramsList.add(new APIParamsBean("Name", Name));
        paramsList.add(new APIParamsBean("ObligorPhone", ObligorPhone));
        paramsList.add(new APIParamsBean("ObligorCardID", ObligorCardID));
        paramsList.add(new APIParamsBean("Bank_code_value", Bank_code_value));
        paramsList.add(new APIParamsBean("BankName", BankName));
        paramsList.add(new APIParamsBean("BankCard", BankCard));
        paramsList.add(new APIParamsBean("Branch", Branch));
        paramsList.add(new APIParamsBean("BankProvinceID", BankProvinceID));
        paramsList.add(new APIParamsBean("BankCityID", BankCityID));
        paramsList.add(new APIParamsBean("SPStoreID", SPStoreID));
        paramsList.add(new APIParamsBean("OrderNo", OrderNo));
        paramsList.add(new APIParamsBean("OpenId", OpenId));

        // 排序并生成签名
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;

    }

    /**
     * 获取顾客信息
     */
    public static final Map<String, String> getObligorInfo
    (String Phone) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Phone", Phone);
        paramsMap.put("Signature", getObligorInfoSign(Phone));
        // Unlike the upload method, which logs only the key set, this logs the full map with its
        // values.
        Log.i("Lei", "getObligorInfo: -->" + paramsMap.toString());
        return paramsMap;
    }

    /**
     * The signed pairs are the common prefix parameters plus "Phone", the only request field
     * getObligorInfo sends.
     */
    public static final String getObligorInfoSign(String Phone) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Phone", Phone));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }


}
