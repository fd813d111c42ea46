package com.tortalio.jchaoche.helper;

import android.content.Context;

import com.tortalio.data.ContextHelper;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application context (the one ContextHelper holds) and the WeChat API object; JcApplication
 * calls init at start.
 */
public class ApplicationHelper {
    /**
     * 微信 AppID. No id is in the tree: this placeholder must be replaced by the app's registered
     * WeChat id before WeChat pay can work.
     */
    public static final String APP_ID = "wx_app_id_not_set";

    public static IWXAPI msgApi;


    public static void init(Context context) {
        msgApi = WXAPIFactory.createWXAPI(context, APP_ID);
        msgApi.registerApp(APP_ID);
    }

    public static Context getContext() {
        return ContextHelper.getContext();
    }
}
