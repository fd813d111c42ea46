// Stands in for the okhttputils library (com.zhy:okhttputils), which no registry serves.
// Written from the app's callers; the HTTP work is done by okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One built request. execute sends it asynchronously: parseNetworkResponse runs on okhttp's
 * thread, onResponse/onError on the main thread. A non-2xx reply, a transport failure and a parse
 * failure all go to onError. A call stopped by cancel() reports nothing.
 */
public class RequestCall {
    private final Request mRequest;
    private long mConnTimeOut;
    private long mReadTimeOut;
    private long mWriteTimeOut;
    private Call mCall;

    public RequestCall(Request request) {
        mRequest = request;
    }

    /**
     * Connect timeout in milliseconds for this call only.
     */
    public RequestCall connTimeOut(long connTimeOut) {
        mConnTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        mReadTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        mWriteTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        if (mConnTimeOut > 0 || mReadTimeOut > 0 || mWriteTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (mConnTimeOut > 0) {
                builder.connectTimeout(mConnTimeOut, TimeUnit.MILLISECONDS);
            }
            if (mReadTimeOut > 0) {
                builder.readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS);
            }
            if (mWriteTimeOut > 0) {
                builder.writeTimeout(mWriteTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        // The id given to every callback is fixed at 0 in this stub, whereas okhttputils passes
        // the id set on the request builder.
        final int id = 0;
        // Only onError or onResponse is ever called here; okhttputils also calls the callback's
        // onBefore before sending and its onAfter after the result.
        mCall = client.newCall(mRequest);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports nothing in this stub, whereas okhttputils still calls
                // onError for a cancelled call.
                if (!call.isCanceled()) {
                    sendFailResult(call, e, callback, id);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("服务器响应错误：HTTP " + response.code()), callback, id);
                        return;
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    if (!call.isCanceled()) {
                        sendSuccessResult(result, callback, id);
                    }
                } catch (Exception e) {
                    if (!call.isCanceled()) {
                        sendFailResult(call, e, callback, id);
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    private static <T> void sendFailResult(final Call call, final Exception e, final Callback<T> callback, final int id) {
        OkHttpUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }

    private static <T> void sendSuccessResult(final T result, final Callback<T> callback, final int id) {
        OkHttpUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
            }
        });
    }
}
