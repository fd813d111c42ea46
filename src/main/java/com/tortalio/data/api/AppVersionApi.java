/*
 * Builds the signed parameter map for an app version query, using the shared prefix parameters
 * plus a fixed software type and app type.
 */
package com.tortalio.data.api;

import android.util.Log;

import com.tortalio.data.APIParams;
import com.tortalio.data.APIParamsBean;
import com.tortalio.data.Md5Algorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppVersionApi {

    /**
     * 获取APP版本
     *
     * @return
     */
    public static Map<String, String> getAppVersion() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Soft_Type", "1");
        paramsMap.put("App_Type", "新零售App");
        // The same two literals are passed to getAppVersionSign. Changing one in the map without
        // the other makes the Signature cover different values than those sent.
        paramsMap.put("Signature", getAppVersionSign("1", "新零售App"));
        Log.i("Lei", "getAppVersion:---> " + paramsMap.toString());

        return paramsMap;

    }

    /**
     * 获取APP版本密钥
     * @param Soft_Type
     * @param App_Type
     * @return
     */
    public static String getAppVersionSign(String Soft_Type, String App_Type) {
        ArrayList<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Soft_Type", Soft_Type));
        paramsList.add(new APIParamsBean("App_Type", App_Type));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));

        return sign;

    }

}
