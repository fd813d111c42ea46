/*
 * Builds signed request maps for the order endpoints: creating and cancelling an order, order list
 * and detail, loan info creation, the monthly payment list and order state updates. Each builder
 * starts a new HashMap with APIParams.addAllPrefixMapParams and adds its own fields. It then
 * stores its companion sign method's result under "Signature" and logs the map at info level with
 * tag "Lei". Each sign method rebuilds the same name/value pairs as APIParamsBean objects after
 * APIParams.addAllPrefixParams, passes them through APIParams.sortParamSP and signs them with
 * Md5Algorithm.signSP. Because of this, a builder and its sign method must list identical keys and
 * values.
 */
package com.tortalio.data.api;

import android.util.Log;

import com.tortalio.data.APIParams;
import com.tortalio.data.APIParamsBean;
import com.tortalio.data.Md5Algorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderApi {

    /**
     * 创建订单
     */

    public static Map<String, String> confirmOrder(String CommodityID, String ExtractCarAddressID, String SPStoreID,
                                                   String Car_Color, String CarLicensePlate, String Commodity_TermID) {
        // Six fields, all passed through as given. getConfirmOrderSign receives them in the same
        // argument order, and since every argument is a String, a swapped argument would compile
        // and be signed under the wrong key.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("CommodityID", CommodityID);
        paramsMap.put("ExtractCarAddressID", ExtractCarAddressID);
        paramsMap.put("SPStoreID", SPStoreID);
        paramsMap.put("Car_Color", Car_Color);
        paramsMap.put("CarLicensePlate", CarLicensePlate);
        paramsMap.put("Commodity_TermID", Commodity_TermID);
        paramsMap.put("Signature",
                getConfirmOrderSign(CommodityID, ExtractCarAddressID, SPStoreID, Car_Color, CarLicensePlate,
                        Commodity_TermID));

        Log.i("Lei", "confirmOrder:---> " + paramsMap.toString());

        return paramsMap;
    }

    /**
     * 创建订单签名
     */

    public static String getConfirmOrderSign(String CommodityID, String ExtractCarAddressID, String SPStoreID,
                                             String Car_Color, String CarLicensePlate, String Commodity_TermID) {
        // Arguments map one-to-one to keys here. The map built by confirmOrder carries these same
        // six keys plus the common parameters and "Signature".
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("CommodityID", CommodityID));
        paramsList.add(new APIParamsBean("ExtractCarAddressID", ExtractCarAddressID));
        paramsList.add(new APIParamsBean("SPStoreID", SPStoreID));
        paramsList.add(new APIParamsBean("Car_Color", Car_Color));
        paramsList.add(new APIParamsBean("CarLicensePlate", CarLicensePlate));
        paramsList.add(new APIParamsBean("Commodity_TermID", Commodity_TermID));

        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 获取订单列表
     */
    public static Map<String, String> getOrderList(String PageSize, String CurrPageNum) {
        // getOrderList and getMonthPaymentList send the same two paging fields under the same
        // keys, so their maps differ in no key; nothing in the map itself says which list is asked
        // for.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("PageSize", PageSize);
        paramsMap.put("CurrPageNum", CurrPageNum);
        paramsMap.put("Signature",
                getOrderListSign(PageSize, CurrPageNum));


        Log.i("Lei", "getOrderList:---> " + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 签名
     */

    public static String getOrderListSign(String PageSize, String CurrPageNum) {
        // PageSize and CurrPageNum stay strings, and nothing here checks that they are numeric or
        // positive, so whatever the caller passes is signed as is.
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("PageSize", PageSize));
        paramsList.add(new APIParamsBean("CurrPageNum", CurrPageNum));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 根据orderNo获取orderDetail
     */

    public static Map<String, String> getOrderDetail(String OrderNo, String Phone) {
        // Declared as HashMap but returned as Map. The lookup carries both OrderNo and Phone, and
        // both also go into the signature.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("OrderNo", OrderNo);
        paramsMap.put("Phone", Phone);
        paramsMap.put("Signature",
                getOrderDetailSign(OrderNo, Phone));
        Log.i("Lei", "getOrderDetail:--->" + paramsMap.toString());
        return paramsMap;
    }

    public static String getOrderDetailSign(String OrderNo, String Phone) {
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("OrderNo", OrderNo));
        paramsList.add(new APIParamsBean("Phone", Phone));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 取消订单
     */

    public static Map<String, String> cancelOrder(String OrderID) {
        // Cancelling uses the key "OrderID", not the "OrderNo" used by getOrderDetail and
        // createSpLoanInfo; each key must stay as it is in both the builder and its sign method.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("OrderID", OrderID);
        paramsMap.put("Signature",
                cancelOrderSign(OrderID));
        Log.i("Lei", "cancelOrder:--->" + paramsMap.toString());

        return paramsMap;
    }

    /**
     * 取消订单签名
     */

    public static String cancelOrderSign(String OrderID) {
        // The signed list holds the common prefix parameters plus OrderID only.
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("OrderID", OrderID));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 创建贷款信息（含芝麻信用分）
     */

    public static Map<String, String>
    createSpLoanInfo(String SingleSource, String OrderNo, String SesameScore) {
        // SesameScore travels as a string like the other fields, so a score is sent and signed
        // exactly as the caller formats it. For example, "650" and "650.0" are different strings
        // in both the map and the signed list.
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("SingleSource", SingleSource);
        paramsMap.put("OrderNo", OrderNo);
        paramsMap.put("SesameScore", SesameScore);
        // The paired sign method is named createLoanInfoSign, without "Sp", which matters when
        // searching for it.
        paramsMap.put("Signature"
                , createLoanInfoSign(SingleSource, OrderNo, SesameScore));
        Log.i("Lei", "createSpLoanInfo:--->" + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 创建贷款信息签名
     */

    public static String createLoanInfoSign(String SingleSource, String OrderNo, String SesameScore) {

        // The same three fields as createSpLoanInfo, with the same keys, follow the common prefix
        // parameters.
        ArrayList<APIParamsBean> paramsList = new ArrayList<>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("SingleSource", SingleSource));
        paramsList.add(new APIParamsBean("OrderNo", OrderNo));
        paramsList.add(new APIParamsBean("SesameScore", SesameScore));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 待缴列表
     */
    public static Map<String, String> getMonthPaymentList(String PageSize, String CurrPageNum) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("PageSize", PageSize);
        paramsMap.put("CurrPageNum", CurrPageNum);
        paramsMap.put("Signature",
                getMonthPaymentListSign(PageSize, CurrPageNum));
        Log.i("Lei", "getMonthPaymentList:---> " + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 月支付列表签名
     */

    public static String getMonthPaymentListSign(String PageSize, String CurrPageNum) {
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("PageSize", PageSize));
        paramsList.add(new APIParamsBean("CurrPageNum", CurrPageNum));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 更新订单状态
     */

    public static Map<String, String> updateOrderState(String ProjectPayType, String YesOrNo,
                                                       String PaymentState, String OrderID) {
        // ProjectPayType, YesOrNo and PaymentState are forwarded unchecked; any string the caller
        // passes is both sent and signed.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("ProjectPayType", ProjectPayType);
        paramsMap.put("YesOrNo", YesOrNo);
        paramsMap.put("PaymentState", PaymentState);
        paramsMap.put("OrderID", OrderID);
        paramsMap.put("Signature",
                updateOrderStateSign(ProjectPayType, YesOrNo, PaymentState, OrderID));
        Log.i("Lei", "updateOrderState:---> " + paramsMap.toString());
        return paramsMap;

    }

    /**
     * 更新状态签名
     */

    public static String updateOrderStateSign(String ProjectPayType, String YesOrNo,
                                              String PaymentState, String OrderID) {
        // Four pairs, added in the same order as updateOrderState's arguments. The common
        // parameters come first here, but the whole list goes through sortParamSP before signing.
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("ProjectPayType", ProjectPayType));
        paramsList.add(new APIParamsBean("YesOrNo", YesOrNo));
        paramsList.add(new APIParamsBean("PaymentState", PaymentState));
        paramsList.add(new APIParamsBean("OrderID", OrderID));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;

    }
}
