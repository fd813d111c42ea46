/*
 * Builds signed request maps for the province, city and county lists. Each builder starts from
 * APIParams.addAllPrefixMapParams, adds at most one lookup key, and stores the output of its
 * matching sign method under "Signature". Each sign method lists the same pairs as APIParamsBean
 * objects, passes them through APIParams.sortParamSP and signs them with Md5Algorithm.signSP.
 */
package com.tortalio.data.api;

import com.tortalio.data.APIParams;
import com.tortalio.data.APIParamsBean;
import com.tortalio.data.Md5Algorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityApi {
    /**
     * 获取省列表
     */
    public static final Map<String, String> getProvinceList() {
        // No request fields: the province map carries only the common parameters and their
        // signature.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Signature", getProvinceSign());
        return paramsMap;
    }

    public static final String getProvinceSign() {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        // 添加所有公共部分
        paramsList.addAll(APIParams.addAllPrefixParams());
        // 排序并生成签名
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 获取市列表
     */
    public static final Map<String, String> getCityList(String ProvinceID) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        // The key here is "ProvinceID"; getCitySign must add the same name with the same value.
        paramsMap.put("ProvinceID", ProvinceID);
        paramsMap.put("Signature",
                getCitySign(ProvinceID));
        return paramsMap;
    }

    public static final String getCitySign(String ProvinceID) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("ProvinceID", ProvinceID));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }

    /**
     * 获取区列表
     */
    public static final Map<String, String> getCountyCityList (String cityId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        // The argument is named cityId but is sent and signed under the key "CityID". Renaming the
        // parameter has no effect on the request, but changing the key string must happen in both
        // methods.
        paramsMap.put("CityID", cityId);
        paramsMap.put("Signature",
                getCountyCitySign(cityId));
        return paramsMap;
    }

    public static final String getCountyCitySign(String cityId) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("CityID", cityId));
        String sign = Md5Algorithm.getInstance().signSP(
                APIParams.sortParamSP(paramsList));
        return sign;
    }
}
