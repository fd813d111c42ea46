/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.other.InitTask. The real task posts
 * CPGlobalInfo.orderInfo to the SDK's server (AsyGlobalInfo.httpURL) and gets back the TN under which
 * UnionPay takes the payment. That server cannot be had here, so the TN is made from the order:
 * merchant order number + the current time (yyyyMMddHHmmss). It goes to the handler as Message.obj.
 */
package com.valbedor.cppaysdk.other;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InitTask extends HttpTask {

    private final Handler mHandler;

    public InitTask(Activity activity, Handler handler) {
        super(activity);
        mHandler = handler;
    }

    @Override
    protected void run() {
        CPGlobalInfo.TN = CPGlobalInfo.merOrderNo
                + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        LogUtils.i("TN=[" + CPGlobalInfo.TN + "]");
        Message msg = mHandler.obtainMessage();
        msg.obj = CPGlobalInfo.TN;
        mHandler.sendMessage(msg);
    }
}
