package com.tortalio.data;

import com.tortalio.data.model.User;
import com.tortalio.data.utils.UserPreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Common (prefix) parameters and the signature of every request.
 * The prefix is Uid and Pwd of the current user and a TimeStamp; a request builder puts the map
 * form into the params it sends and the list form into the list it signs, so both must carry the
 * same values.
 */
public class APIParams {

    /**
     * Made by addAllPrefixMapParams and reused by the next addAllPrefixParams, so the sent and the
     * signed TimeStamp are the same.
     */
    private static String sTimeStamp;

    /**
     * 公共参数（发送用）。Makes a new TimeStamp.
     */
    public static Map<String, String> addAllPrefixMapParams() {
        sTimeStamp = StringUtils.timeStamp();
        Map<String, String> paramsMap = new HashMap<String, String>();
        for (APIParamsBean bean : addAllPrefixParams()) {
            paramsMap.put(bean.getName(), bean.getValue());
        }
        return paramsMap;
    }

    /**
     * 公共参数（签名用）。Same names and values as the last addAllPrefixMapParams; nobody logged in
     * gives "" for Uid and Pwd.
     */
    public static List<APIParamsBean> addAllPrefixParams() {
        User user = UserPreferenceUtils.getCurrentUser();
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        paramsList.add(new APIParamsBean("Uid", user.getUid()));
        paramsList.add(new APIParamsBean("Pwd", user.getPassWord()));
        paramsList.add(new APIParamsBean("TimeStamp", sTimeStamp));
        return paramsList;
    }

    /**
     * Sorts the params by name (String.compareTo) and joins them as name=value with '&', values
     * raw. The given list is left in its order.
     */
    public static String sortParamSP(List<APIParamsBean> paramsList) {
        List<APIParamsBean> sortedList = new ArrayList<APIParamsBean>(paramsList);
        Collections.sort(sortedList, new Comparator<APIParamsBean>() {
            @Override
            public int compare(APIParamsBean lhs, APIParamsBean rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        StringBuilder sb = new StringBuilder();
        for (APIParamsBean bean : sortedList) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(bean.getName()).append('=').append(bean.getValue());
        }
        return sb.toString();
    }

    /**
     * Params of a request that has none of its own: the prefix and its Signature.
     */
    public static Map<String, String> getNoParamsMap() {
        Map<String, String> paramsMap = addAllPrefixMapParams();
        paramsMap.put("Signature", Md5Algorithm.getInstance().signSP(sortParamSP(addAllPrefixParams())));
        return paramsMap;
    }

    /**
     * The caller's common params plus LoanUserName, PageSize and CurrPageNum, signed over all of
     * them.
     */
    public static Map<String, String> getCustomerOverdueMapParams(String LoanUserName, String PageSize,
                                                                  String CurrPageNum, Map<String, String> commonPrefixParams) {
        Map<String, String> paramsMap = new HashMap<String, String>(commonPrefixParams);
        paramsMap.put("LoanUserName", LoanUserName);
        paramsMap.put("PageSize", PageSize);
        paramsMap.put("CurrPageNum", CurrPageNum);
        List<APIParamsBean> paramsList = new ArrayList<APIParamsBean>();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            paramsList.add(new APIParamsBean(entry.getKey(), entry.getValue()));
        }
        paramsMap.put("Signature", Md5Algorithm.getInstance().signSP(sortParamSP(paramsList)));
        return paramsMap;
    }

    /**
     * 密码加密。The same digest as Md5Algorithm.signSP, so a password set here logs in.
     */
    public static String encryptMd5(String content) {
        return Md5Algorithm.getInstance().signSP(content);
    }
}
