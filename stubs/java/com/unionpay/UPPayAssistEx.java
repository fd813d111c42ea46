/*
 * Stand-in for the UnionPay payment plugin's entry, com.unionpay.UPPayAssistEx. No payment can be
 * made here: startPay opens the stand-in plugin screen (com.unionpay.uppay.PayActivity) for a
 * result, and that screen answers at once with the "pay_result" extra set to payResult, "fail"
 * (not paid) unless test code sets it to "success" (paid) or "cancel".
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {

    /**
     * Request code the plugin screen is started with.
     */
    public static final int REQUEST_CODE = 10;

    /**
     * What the stand-in plugin answers in "pay_result": "fail" (default), "cancel" or "success".
     * Only test code changes it.
     */
    public static String payResult = "fail";

    /**
     * @param tn   the transaction number the order was registered under
     * @param mode "00" production, "01" test
     * @return 0, the plugin was started
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("tn", tn);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
