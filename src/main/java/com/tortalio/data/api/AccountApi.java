/*
 * Builds signed parameter maps for account calls: requesting a verification code for a phone,
 * registering, logging in and resetting a password. Each public method merges the shared prefix
 * map from APIParams, adds its fields, then calls its paired sign method. That method rebuilds the
 * same fields as an APIParamsBean list, passes it through APIParams.sortParamSP and signs it with
 * Md5Algorithm.signSP. A map and its sign method must list the same fields, or the Signature
 * covers different values than those sent.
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

public class AccountApi {

    /**
     * 获取验证码
     *
     * @return
     */
    public static Map<String, String> getVerificationCode(String Phone) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Phone", Phone);

        // Phone is the only per-call field signed. Everything else comes from the shared prefix
        // parameters.
        paramsMap.put("Signature", getVerificationCodeSign(Phone));

        Log.i("Lei", "getVerificationCode:---> " + paramsMap.toString());

        return paramsMap;

    }

    /**
     * 获取验证码密钥
     * @param Phone
     * @return
     */
    public static String getVerificationCodeSign(String Phone) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Phone", Phone));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        paramsList.add(new APIParamsBean("Signature", sign));

        return sign;

    }

    /**
     * 注册
     * @param Phone
     * @param InputCode
     * @param CustomerSource
     * @return
     */
    public static Map<String, String> register(String Phone, String InputCode, String CustomerSource) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Phone", Phone);
        paramsMap.put("InputCode", InputCode);
        // CustomerSource comes from the caller here, while resetPassword fixes it to a constant.
        paramsMap.put("CustomerSource", CustomerSource);

        paramsMap.put("Signature", getRegisterSign(Phone, InputCode, CustomerSource));

        return paramsMap;

    }

    /**
     * 注册密钥
     * @param Phone
     * @param InputCode
     * @param CustomerSource
     * @return
     */
    public static String getRegisterSign(String Phone, String InputCode, String CustomerSource) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Phone", Phone));
        paramsList.add(new APIParamsBean("InputCode", InputCode));
        paramsList.add(new APIParamsBean("CustomerSource", CustomerSource));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));

        return sign;

    }

    /**
     * 登录
     *
     * @return
     */
    public static Map<String, String> login(String Phone, String InputCode, String LoginState) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Phone", Phone);
        paramsMap.put("InputCode", InputCode);
        paramsMap.put("LoginState", LoginState);

        paramsMap.put("Signature", getLoginSign(Phone, InputCode, LoginState));
        // Logs only Phone and LoginState, leaving InputCode out of the log.
        Log.i("Lei", "login:---> Phone=" + Phone + ", LoginState=" + LoginState);

        return paramsMap;

    }

    /**
     * 登录密钥
     * @param Phone
     * @param InputCode
     * @param LoginState
     * @return
     */
    public static String getLoginSign(String Phone, String InputCode, String LoginState) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Phone", Phone));
        paramsList.add(new APIParamsBean("InputCode", InputCode));
        paramsList.add(new APIParamsBean("LoginState", LoginState));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        paramsList.add(new APIParamsBean("Signature", sign));
        Log.i("Lei", "sign:---> " + sign.toString());

        return sign;

    }

    /**
     * 忘记密码
     *
     * @return
     */
    public static Map<String, String> resetPassword(String Phone, String InputCode, String NewPwd, String ConfirmPwd) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(APIParams.addAllPrefixMapParams());
        paramsMap.put("Phone", Phone);
        paramsMap.put("InputCode", InputCode);
        paramsMap.put("NewPwd", NewPwd);
        paramsMap.put("ConfirmPwd", ConfirmPwd);
        // This constant is not a parameter, so getResetPasswordSign adds the same literal itself.
        // Changing one without the other makes the signature cover a different value than the one
        // sent.
        paramsMap.put("CustomerSource", "JinCi-Android");

        paramsMap.put("Signature", getResetPasswordSign(Phone, InputCode, NewPwd, ConfirmPwd));
        // Only Phone is logged, so the code and both passwords stay out of the log.
        Log.i("Lei", "resetPassword:---> Phone=" + Phone);

        return paramsMap;

    }

    /**
     * 忘记密码密钥
     * @param Phone
     * @param InputCode
     * @param NewPwd
     * @param ConfirmPwd
     * @return
     */
    public static String getResetPasswordSign(String Phone, String InputCode, String NewPwd, String ConfirmPwd) {
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.addAll(APIParams.addAllPrefixParams());
        paramsList.add(new APIParamsBean("Phone", Phone));
        paramsList.add(new APIParamsBean("InputCode", InputCode));
        paramsList.add(new APIParamsBean("NewPwd", NewPwd));
        paramsList.add(new APIParamsBean("ConfirmPwd", ConfirmPwd));
        // Must stay identical to the CustomerSource literal that resetPassword puts in the map.
        paramsList.add(new APIParamsBean("CustomerSource", "JinCi-Android"));
        String sign = Md5Algorithm.getInstance().signSP(APIParams.sortParamSP(paramsList));
        paramsList.add(new APIParamsBean("Signature", sign));
        Log.i("Lei", "getResetPasswordSign:---> " + sign.toString());

        return sign;

    }

}
