/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (app payment, payV2). No Alipay app or
 * service is reachable here, so no payment is made: payV2 answers resultStatus "6001" (user
 * cancelled) unless test code sets resultStatus, e.g. to "9000" (paid), for which it answers a
 * result made from the order's biz_content.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PayTask {

    /**
     * The status every payV2 answers: "6001" (default), "4000" or "9000". Only test code changes it.
     */
    public static String resultStatus = "6001";

    /**
     * @param activity the screen the SDK would show its pay page over; the stand-in shows none
     */
    public PayTask(Activity activity) {
    }

    /**
     * @param orderInfo the signed order string (URL-encoded params joined by &)
     * @return "resultStatus", "result" and "memo"
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        if ("9000".equals(resultStatus)) {
            result.put("result", paidResult(orderInfo));
            result.put("memo", "");
        } else {
            result.put("result", "");
            result.put("memo", "6001".equals(resultStatus) ? "用户取消" : "订单支付失败");
        }
        return result;
    }

    private String paidResult(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                int index = pair.indexOf('=');
                if (index > 0) {
                    params.put(pair.substring(0, index), URLDecoder.decode(pair.substring(index + 1), "UTF-8"));
                }
            }
            JSONObject bizContent = new JSONObject(params.containsKey("biz_content") ? params.get("biz_content") : "{}");
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("app_id", params.containsKey("app_id") ? params.get("app_id") : "");
            response.put("out_trade_no", bizContent.optString("out_trade_no"));
            response.put("total_amount", bizContent.optString("total_amount"));
            response.put("trade_no", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()));
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", response);
            result.put("sign_type", params.containsKey("sign_type") ? params.get("sign_type") : "");
            return result.toString();
        } catch (UnsupportedEncodingException | JSONException e) {
            return "";
        }
    }
}
