/*
 * Builds the signed parameter map for fetching the bank list, which carries no fields beyond the
 * shared prefix parameters from APIParams.
 */
package com.tortalio.data.api;

import com.tortalio.data.APIParams;
import com.tortalio.data.APIParamsBean;
import com.tortalio.data.Md5Algorithm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankApi {

    /**
     * 获取银行列表
     *
     * @return
     */
    public static Map<String, String> getBankList() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Signature", getBankListSign());

        return paramsMap;

    }

    /**
     * 获取银行列表密钥
     * @return
     */
    public static String getBankListSign() {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        // With no call-specific fields, the signature covers only the prefix parameters after
        // sortParamSP.
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));

        return sign;

    }

}
