/*
 * Builds the signed request parameters for three payment calls: getting an order's repayment total
 * and platforms, getting payment order info, and querying a payment result. Each map builder
 * copies the shared prefix parameters from APIParams, adds its own fields, then calls its paired
 * Sign method. That method rebuilds the same prefix and fields as an APIParamsBean list, runs the
 * list through APIParams.sortParamSP and signs the result with Md5Algorithm.signSP. The map and
 * the signed list must carry the same names and values, or the Signature does not cover what is
 * sent. The class keeps no state.
 */
package com.tortalio.data.api;

import android.util.Log;

import com.tortalio.data.APIParams;
import com.tortalio.data.APIParamsBean;
import com.tortalio.data.Md5Algorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayApi {
    /**
     * 获取还款的总金额和可选平台
     */
    public static Map<String,String> getPaySumAndPlatform(String ProjectPayType,String OrderNo){
        Map<String,String> paramsMap = new HashMap<String, String>();
        // Prefix entries go in first, so a request field below with the same key replaces the
        // prefix entry, since HashMap.put overwrites.
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        // ProjectPayType is a String here, while BillDetailBean.YRDictionaryListBean holds it as
        // an int, so callers convert it first.
        paramsMap.put("ProjectPayType",ProjectPayType);
        paramsMap.put("OrderNo",OrderNo);
        // Signature goes in last and is computed from the raw arguments, not from this map, so any
        // field added above must also be added to getPaySumAndPlatformSign.
        paramsMap.put("Signature",getPaySumAndPlatformSign(ProjectPayType,OrderNo));
        Log.i("Lei", "getPaySumAndPlatform:---> " + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 获取还款的总金额和可选平台 签名
     */
    public static String getPaySumAndPlatformSign(String ProjectPayType,String OrderNo){
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        // The Signature entry itself is never part of the signed input; only the prefix list and
        // the request fields are.
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("ProjectPayType",ProjectPayType));
        paramsList.add(new APIParamsBean("OrderNo",OrderNo));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 获取支付订单信息的请求参数
     */
    public static Map<String,String> getPayOrderInfoData(String OrderID,String PlatformType
            ,String ProjectPayType,String WaterSum,String PayType,String PaySource){
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("OrderID",OrderID);
        paramsMap.put("PlatformType",PlatformType);
        paramsMap.put("ProjectPayType",ProjectPayType);
        paramsMap.put("WaterSum",WaterSum);
        paramsMap.put("PayType",PayType);
        paramsMap.put("PaySource",PaySource);
        // Arguments follow the signature method's parameter order; since all six are Strings,
        // swapping two would sign different name and value pairs without a compile error.
        paramsMap.put("Signature",getPayOrderInfoSign(OrderID,PlatformType
                ,ProjectPayType,WaterSum,PayType,PaySource));
        Log.i("Lei", "getPayOrderInfoData: ----->" + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 获取支付订单信息 签名
     */
    public static String getPayOrderInfoSign(String OrderID,String PlatformType
            ,String ProjectPayType,String WaterSum,String PayType,String PaySource){
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("OrderID",OrderID));
        paramsList.add(new APIParamsBean("PlatformType",PlatformType));
        paramsList.add(new APIParamsBean("ProjectPayType",ProjectPayType));
        paramsList.add(new APIParamsBean("WaterSum",WaterSum));
        paramsList.add(new APIParamsBean("PayType",PayType));
        paramsList.add(new APIParamsBean("PaySource",PaySource));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 查询支付的结果
     */
    public static Map<String,String> getPayResultState(String TransactionsingleNo){
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        // BillDetailBean stores this number as a long, so a caller taking it from there converts
        // it first, for example with String.valueOf.
        paramsMap.put("TransactionsingleNo",TransactionsingleNo);
        paramsMap.put("Signature",getPayResultStateSign(TransactionsingleNo));
        Log.i("Lei", "getPayResultState: ----->" + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 查询支付的结果 签名
     */
    public static String getPayResultStateSign(String TransactionsingleNo){
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        // Only this pair is added beyond the prefix, so the signed input is the prefix list plus
        // TransactionsingleNo.
        paramsList.add(new APIParamsBean("TransactionsingleNo",TransactionsingleNo));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        return sign;
    }
}
