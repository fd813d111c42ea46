/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.util.Utils, written from Initialize and
 * CPGlobalInfo: the app's package name, resource lookup by name, the SDK's saved configuration and
 * the result the SDK's activity finishes with.
 */
package com.valbedor.cppaysdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.global.ResultInfo;

public class Utils {

    /**
     * Result Intent extras set by finishWithResult.
     */
    public static final String EXTRA_RESP_CODE = "respCode";
    public static final String EXTRA_RESP_DESC = "respDesc";
    public static final String EXTRA_ORDER_INFO = "orderInfo";

    public static String packageName = "";
    /**
     * The response code of the last finished payment, "" while none.
     */
    public static String payResult = "";
    public static ResultInfo resultInfo = null;

    public static void setPackageName(String name) {
        packageName = name;
    }

    /**
     * The id of resource type/name in the app's R class of package pkg, 0 when there is none. The
     * lookup goes through R because no Context is at hand here.
     */
    public static int getResourceId(String pkg, String type, String name) {
        try {
            return Class.forName(pkg + ".R$" + type).getField(name).getInt(null);
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            LogUtils.i("资源未找到 " + type + "/" + name);
            return 0;
        }
    }

    /**
     * Reads the SDK's configuration saved in the preferences CPGlobalInfo.SP_LOCAL_CONFIG ("" for
     * what was never saved).
     */
    public static void loadConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CPGlobalInfo.SP_LOCAL_CONFIG, Context.MODE_PRIVATE);
        CPGlobalInfo.configVersion = sp.getString("configVersion", "");
        CPGlobalInfo.updateUrl = sp.getString("updateUrl", "");
        CPGlobalInfo.cardTypeSupport = sp.getString("cardTypeSupport", "");
        CPGlobalInfo.pinPublicKey = sp.getString("pinPublicKey", "");
        CPGlobalInfo.keyVersion = sp.getString("keyVersion", "");
        CPGlobalInfo.configFile = sp.getString("configFile", "");
        CPGlobalInfo.configFileHash = sp.getString("configFileHash", "");
    }

    /**
     * Records the result and finishes the activity with RESULT_OK and the extras "respCode",
     * "respDesc" and "orderInfo" (extra).
     */
    public static void finishWithResult(Activity activity, String respCode, String respDesc, String extra) {
        AsyGlobalInfo.respCode = respCode;
        AsyGlobalInfo.respDesc = respDesc;
        ResultInfo info = new ResultInfo();
        info.setRespCode(respCode);
        info.setRespDesc(respDesc);
        ResultInfo.setOrderInfo(extra);
        resultInfo = info;
        payResult = respCode;
        Intent data = new Intent();
        data.putExtra(EXTRA_RESP_CODE, respCode);
        data.putExtra(EXTRA_RESP_DESC, respDesc);
        data.putExtra(EXTRA_ORDER_INFO, extra);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
