/*
 * Stand-in for the ChinaPay pay SDK's com.valbedor.cppaysdk.util.LogUtils.
 */
package com.valbedor.cppaysdk.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "cppaysdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
