// Stands in for the okhttputils library (com.zhy:okhttputils), which no registry serves.
// Written from the app's callers; the HTTP work is done by okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: post() builds a form POST, get() a GET. All calls share one OkHttpClient; replies
 * reach the callbacks on the Android main thread.
 */
public class OkHttpUtils {
    private static OkHttpClient sOkHttpClient;

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
        }
        return sOkHttpClient;
    }

    /**
     * Runs the task on the Android main thread.
     */
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
