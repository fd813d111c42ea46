/*
 * Builds signed request parameter maps for three calls: a verification URL, an authorization
 * request and an authorization-state query. Each map builder merges the shared prefix map from
 * APIParams, adds its own fields and stores a Signature from its paired sign method. That sign
 * method rebuilds the same fields as an APIParamsBean list, passes it through
 * APIParams.sortParamSP and signs it with Md5Algorithm.signSP. The map and its list must carry the
 * same keys and values, so a field added to one must be added to the other.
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

/**
 * 芝麻验证相关
 */
public class ALiZMApi {

    /**
     * 创建芝麻信用认证方法
     *
     * @param Name
     * @param IDNumber
     * @param OpenUrl
     * @return
     */
    public static Map<String, String> getZMVerifyUrl(String Name, String IDNumber, String OpenUrl) {
        // Key order in this HashMap is unspecified. The signature is computed from the separate
        // list in the sign method, not from this map.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Name", Name);
        paramsMap.put("IDNumber", IDNumber);
        paramsMap.put("OpenUrl", OpenUrl);

        paramsMap.put("Signature", getZmVerifyParamSign(Name, IDNumber, OpenUrl));
        // Logs only the key set, which keeps the name and ID number values out of the log.
        Log.i("Lei", "getZMVerifyUrl:---> " + paramsMap.keySet());
        return paramsMap;

    }

    /**
     * 获取验证密钥
     *
     * @param Name
     * @param IDNumber
     * @param OpenUrl
     * @return
     */
    public static String getZmVerifyParamSign(String Name, String IDNumber, String OpenUrl) {
        List<APIParamsBean> paramsList = new ArrayList<>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Name", Name));
        paramsList.add(new APIParamsBean("IDNumber", IDNumber));
        paramsList.add(new APIParamsBean("OpenUrl", OpenUrl));
        // The signature covers the prefix parameters plus these three fields, after the list goes
        // through APIParams.sortParamSP.
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        paramsList.add(new APIParamsBean("Signature", sign));
        Log.i("Lei", "getZmVerifyParamSign:---> " + sign.toString());

        return sign;

    }

    /**
     * 发起授权
     * @param Name
     * @param IDNumber
     * @return
     */
    public static Map<String, String> getZMAuthorizationUrl(String Name, String IDNumber) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Name", Name);
        paramsMap.put("IDNumber", IDNumber);

        // Same scheme as the verification call, with only Name and IDNumber signed on top of the
        // prefix parameters.
        paramsMap.put("Signature", getZmAuthorizationParamSign(Name, IDNumber));
        Log.i("Lei", "getZMAuthorizationUrl:---> " + paramsMap.keySet());
        return paramsMap;

    }

    /**
     * 获取授权密钥
     * @param Name
     * @param IDNumber
     * @return
     */
    public static String getZmAuthorizationParamSign(String Name, String IDNumber) {
        List<APIParamsBean> paramsList = new ArrayList<>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Name", Name));
        paramsList.add(new APIParamsBean("IDNumber", IDNumber));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        paramsList.add(new APIParamsBean("Signature", sign));
        Log.i("Lei", "getZmAuthorizationParamSign:---> " + sign.toString());

        return sign;
    }

    /**
     * 查询授权状态
     * @param Params
     * @param Sign
     * @param BizNo
     * @param SearchType
     * @param CustomerSource
     * @return
     */
    public static Map<String, String> getAuthorizationState(String Params, String Sign, String BizNo, String SearchType, String CustomerSource) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Params", Params);
        paramsMap.put("Sign", Sign);
        paramsMap.put("BizNo", BizNo);
        paramsMap.put("SearchType", SearchType);
        paramsMap.put("CustomerSource", CustomerSource);

        // All five query fields are signed, including the incoming Sign value, which is separate
        // from the Signature key this map adds.
        paramsMap.put("Signature", getAuthorizationStateSign(Params, Sign, BizNo, SearchType, CustomerSource));
        Log.i("Lei", "getAuthorizationState:---> " + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 查询授权状态密钥
     * @param Params
     * @param Sign
     * @param BizNo
     * @param SearchType
     * @param CustomerSource
     * @return
     */
    public static String getAuthorizationStateSign(String Params, String Sign, String BizNo, String SearchType, String CustomerSource) {
        // The field names and values here must mirror getAuthorizationState exactly, since that
        // method sends these five fields with this signature.
        List<APIParamsBean> paramsList = new ArrayList<>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Params", Params));
        paramsList.add(new APIParamsBean("Sign", Sign));
        paramsList.add(new APIParamsBean("BizNo", BizNo));
        paramsList.add(new APIParamsBean("SearchType", SearchType));
        paramsList.add(new APIParamsBean("CustomerSource", CustomerSource));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        paramsList.add(new APIParamsBean("Signature", sign));
        Log.i("Lei", "getAuthorizationStateSign:---> " + sign.toString());

        return sign;

    }


}
