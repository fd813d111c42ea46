/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.other.PayResultTask. The real task asks
 * the SDK's server how the payment ended. That server cannot be had here: the answer is "paid"
 * (0000) only when the UnionPay stand-in is switched to paid (UPPayAssistEx.payResult "success"),
 * otherwise "status unknown" (9806). It finishes the activity with that result.
 */
package com.valbedor.cppaysdk.other;

import android.app.Activity;

import com.unionpay.UPPayAssistEx;
import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.global.CPGlobalInfo;
import com.valbedor.cppaysdk.util.Utils;

public class PayResultTask extends HttpTask {

    public PayResultTask(Activity activity) {
        super(activity);
    }

    @Override
    protected void run() {
        if ("success".equals(UPPayAssistEx.payResult)) {
            Utils.finishWithResult(mActivity, AsyGlobalInfo.CODE_TRANSACTION_SUCCESS, "支付成功", CPGlobalInfo.merOrderNo);
        } else {
            Utils.finishWithResult(mActivity, AsyGlobalInfo.CODE_STATUS_UNKOWN, "支付状态未知，请到后台查询", "");
        }
    }
}
