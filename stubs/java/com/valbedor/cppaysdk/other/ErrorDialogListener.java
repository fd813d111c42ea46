/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.other.ErrorDialogListener: the button of
 * the "网络连接失败" dialog. It closes the dialog and finishes the activity with the time-out result
 * (9801).
 */
package com.valbedor.cppaysdk.other;

import android.app.Activity;
import android.content.DialogInterface;

import com.valbedor.cppaysdk.global.AsyGlobalInfo;
import com.valbedor.cppaysdk.util.Utils;

public class ErrorDialogListener implements DialogInterface.OnClickListener {

    private final Activity mActivity;

    public ErrorDialogListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Utils.finishWithResult(mActivity, AsyGlobalInfo.CODE_TIME_OUT, "网络连接失败,请重试!", "");
    }
}
