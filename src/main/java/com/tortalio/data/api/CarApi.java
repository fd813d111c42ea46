/*
 * Builds the request parameter maps for the car endpoints: commodity list, single commodity
 * detail, brand list, store lookup, model detail and the model application. Each builder copies
 * the common prefix parameters from APIParams into a new HashMap, adds its own fields, then stores
 * the result of its paired sign method under "Signature". Each sign method rebuilds the same
 * name/value pairs as an APIParamsBean list on top of APIParams.addAllPrefixParams. It passes them
 * through APIParams.sortParamSP and hashes the result with Md5Algorithm.signSP. A builder and its
 * sign method must keep identical field names and values, or the signature covers different pairs
 * than the map sends.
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

public class CarApi {
    /**
     * 车商品列表
     */
    public static Map<String, String> getCarCommodityList(String Car_Brand_Name, String IsRecommend,
                                                          String MaxDownPayment, String MinDownPayment, String PageSize, String CurrPageNum) {
        // A new map is made on each call, so a returned map is never shared between two requests.
        Map<String, String> paramsMap = new HashMap<String, String>();
        //添加公共参数
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        //添加接口对应的参数及值到（paramsMap）中
        paramsMap.put("Car_Brand_Name", Car_Brand_Name);
        // The order of these puts has no effect, because HashMap keeps no order and the signature
        // is computed from the list passed through sortParamSP, not from this map.
        paramsMap.put("IsRecommend", IsRecommend);
        paramsMap.put("MaxDownPayment", MaxDownPayment);
        paramsMap.put("MinDownPayment", MinDownPayment);
        paramsMap.put("PageSize", PageSize);
        paramsMap.put("CurrPageNum", CurrPageNum);
        //添加签名
        paramsMap.put("Signature",
                getCarCommodityListSign(Car_Brand_Name, IsRecommend, MaxDownPayment, MinDownPayment, PageSize, CurrPageNum));

        Log.i("Lei", "getCarCommodityList:---> " + paramsMap.toString());

        return paramsMap;
    }

    /**
     * 签名
     */

    public static String getCarCommodityListSign(String Car_Brand_Name, String IsRecommend,
                                                 String MaxDownPayment, String MinDownPayment, String PageSize, String CurrPageNum) {
        // A List rather than a map, so duplicate names are kept. If a request name ever matched a
        // common prefix name, the map in getCarCommodityList would keep only the request value,
        // while this list would hold and sign both.
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        // 添加所有公共部分
        paramsList.addAll(APIParams.addAllPrefixParams());
        // 添加请求的参数
        paramsList.add(new APIParamsBean("Car_Brand_Name", Car_Brand_Name));
        paramsList.add(new APIParamsBean("IsRecommend", IsRecommend));
        paramsList.add(new APIParamsBean("MaxDownPayment", MaxDownPayment));
        paramsList.add(new APIParamsBean("MinDownPayment", MinDownPayment));
        paramsList.add(new APIParamsBean("PageSize", PageSize));
        paramsList.add(new APIParamsBean("CurrPageNum", CurrPageNum));
        // 排序并生成签名
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;

    }

    /**
     * 获取车详情
     */
    public static Map<String, String> getCarCommodity(String CommodityID) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("CommodityID", CommodityID);
        // "Signature" is put in after every other field and is not in the signed list, so the
        // signature covers only the prefix parameters plus CommodityID.
        paramsMap.put("Signature",
                getCarCommoditySign(CommodityID));

        Log.i("Lei", "getCarCommodity:---> " + paramsMap.toString());
        return paramsMap;
    }

    /**
     * It takes only CommodityID; everything else it signs comes from APIParams.addAllPrefixParams,
     * so it can be called on its own to recompute the value getCarCommodity stores.
     */
    public static String getCarCommoditySign(String CommodityID) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("CommodityID", CommodityID));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 车品牌
     */
    public static Map<String, String> getAllCarBrand() {
        // With no request fields of its own, this map holds only the common prefix parameters and
        // their signature.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Signature",
                getCarBrandSign());
        return paramsMap;
    }

    /**
     * The signed list is just the common prefix parameters, so the result depends on nothing the
     * caller passes in.
     */
    public static String getCarBrandSign() {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }


    /**
     * 获取门店
     */

    public static Map<String, String> getAllCarStore(String storeName, String CarLicensePlate) {
        // The argument storeName is sent under the capitalised key "StoreName", matching the name
        // getCarStoreSign puts in its list; a change to the key string must be made in both
        // methods.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("StoreName", storeName);
        paramsMap.put("CarLicensePlate", CarLicensePlate);
        paramsMap.put("Signature",
                getCarStoreSign(storeName, CarLicensePlate));
        return paramsMap;
    }
    public static String getCarStoreSign(String storeName, String CarLicensePlate) {
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("StoreName", storeName));
        paramsList.add(new APIParamsBean("CarLicensePlate", CarLicensePlate));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 获取车系详情
     */

    public static Map<String, String> getCarModelDetail(String ModelId) {
        // ModelId is passed through unchanged; for a null ModelId the HashMap still stores the
        // key, with a null value.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("ModelId", ModelId);
        paramsMap.put("Signature",
                getCarModelDetailSign(ModelId));
        return paramsMap;
    }
    public static String getCarModelDetailSign(String ModelId) {
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("ModelId", ModelId));

        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 汽车申请
     */
    public static Map<String, String> carMoreModelApply(String ObligorType, String ProvinceID,
                                                        String CityID, String ObligorName, String ObligorPhone, String Car_Brand_Serie) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("ObligorType", ObligorType);
        paramsMap.put("ProvinceID", ProvinceID);
        paramsMap.put("CityID", CityID);
        paramsMap.put("ObligorName", ObligorName);
        paramsMap.put("ObligorPhone", ObligorPhone);
        paramsMap.put("Car_Brand_Serie", Car_Brand_Serie);
        // CarPurchaseChannel is not an argument: this map and getCarMoreModelApplySign each insert
        // the same fixed string, and the two literals must be changed together or the signature no
        // longer matches the sent value.
        paramsMap.put("CarPurchaseChannel", "示例-APP");
        paramsMap.put("Signature",
                getCarMoreModelApplySign(ObligorType, ProvinceID, CityID, ObligorName, ObligorPhone,
                        Car_Brand_Serie));
        Log.i("Lei", "carMoreModelApply:----> " + paramsMap.toString());
        return paramsMap;
    }

    /**
     * Seven pairs are appended after the prefix parameters: the six arguments in the same order as
     * carMoreModelApply passes them, plus the fixed CarPurchaseChannel.
     */
    public static String getCarMoreModelApplySign(String ObligorType, String ProvinceID,
                                                  String CityID, String ObligorName, String ObligorPhone, String Car_Brand_Serie) {
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("ObligorType", ObligorType));
        paramsList.add(new APIParamsBean("ProvinceID", ProvinceID));
        paramsList.add(new APIParamsBean("CityID", CityID));
        paramsList.add(new APIParamsBean("ObligorName", ObligorName));
        paramsList.add(new APIParamsBean("ObligorPhone", ObligorPhone));
        paramsList.add(new APIParamsBean("Car_Brand_Serie", Car_Brand_Serie));
        paramsList.add(new APIParamsBean("CarPurchaseChannel", "示例-APP"));

        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

}
