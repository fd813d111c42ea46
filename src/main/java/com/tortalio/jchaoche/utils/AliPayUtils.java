/*
 * aliPay first builds and signs the order string with buildOrderInfo on the calling thread,
 * reporting a bad key or a bad order at once. It then runs PayTask.payV2 on a new thread and posts
 * the result back to the main looper for the listener. The key and the app id come from the
 * caller, and no state is kept between calls.
 */
package com.tortalio.jchaoche.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.tortalio.data.model.alipay.AliPayModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Alipay app payment (alipay.trade.app.pay): builds and signs the order string on the device and
 * hands it to the Alipay SDK's PayTask.
 */
public class AliPayUtils {

    /**
     * After a payment attempt, both methods are called on the main thread. Key and order errors
     * call onError on the caller's thread before any payment starts.
     */
    public interface onRequestListener {
        void onSuccess(String s);

        void onError(String errorMsg);
    }

    /**
     * Signs the order with rsaPrivateKey (PKCS8, Base64; SHA256withRSA when isRsa2, else
     * SHA1withRSA) and pays it on a background thread. The listener hears on the main thread:
     * onSuccess with the SDK's result for resultStatus 9000, onError otherwise, and at once when
     * the key cannot be used.
     */
    public static void aliPay(final Activity activity, String appId, boolean isRsa2, String rsaPrivateKey,
                              AliPayModel model, final onRequestListener l) {
        // Signing runs before any thread starts, so a bad key is reported without involving the
        // SDK.
        final String orderInfo;
        try {
            orderInfo = buildOrderInfo(appId, isRsa2, rsaPrivateKey, model);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            l.onError("商户私钥无效，无法签名");
            return;
        } catch (JSONException | UnsupportedEncodingException e) {
            l.onError("订单信息有误");
            return;
        }

        // Bound to the main looper, so the listener runs on the UI thread whichever thread called
        // aliPay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // Only the status string decides success. The two other listed statuses
                        // get fixed messages, and any other status falls back to the SDK's memo
                        // text.
                        if ("9000".equals(resultStatus)) {
                            l.onSuccess(result.get("result"));
                        } else if ("6001".equals(resultStatus)) {
                            l.onError("支付取消");
                        } else if ("8000".equals(resultStatus)) {
                            l.onError("支付结果确认中");
                        } else {
                            l.onError(result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The params sorted by name, joined as name=value with raw values, are what gets signed; the
     * order string carries the values URL-encoded, with the sign last.
     */
    private static String buildOrderInfo(String appId, boolean isRsa2, String rsaPrivateKey, AliPayModel model)
            throws GeneralSecurityException, JSONException, UnsupportedEncodingException {
        JSONObject bizContent = new JSONObject();
        bizContent.put("out_trade_no", model.getOutTradeNo());
        bizContent.put("total_amount", model.getTotalAmount());
        bizContent.put("subject", model.getSubject());
        bizContent.put("body", model.getBody());
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");

        // A TreeMap keeps the keys in natural string order, which gives the sorted order that the
        // signature covers: app_id, biz_content, charset, method, sign_type, timestamp, version.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("biz_content", bizContent.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", isRsa2 ? "RSA2" : "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");

        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        // Two strings are built in step: content holds raw values for signing, and encoded holds
        // URL-encoded values to send. For example, the space inside the timestamp stays a space in
        // content and becomes '+' in encoded.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (content.length() > 0) {
                content.append('&');
                encoded.append('&');
            }
            content.append(entry.getKey()).append('=').append(entry.getValue());
            encoded.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        // The key text is decoded on every call. Text that does not hold a PKCS8 key fails here
        // with a GeneralSecurityException.
        PrivateKey privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaPrivateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance(isRsa2 ? "SHA256withRSA" : "SHA1withRSA");
        signature.initSign(privateKey);
        signature.update(content.toString().getBytes("UTF-8"));
        // NO_WRAP keeps the signature on one line. It is URL-encoded because Base64 text may
        // contain '+', '/' and '='.
        String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        return encoded.append("&sign=").append(URLEncoder.encode(sign, "UTF-8")).toString();
    }
}
