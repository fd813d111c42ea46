package com.tortalio.data.request;

import com.google.gson.Gson;
import com.tortalio.data.result.Result;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Parses the reply into the type argument of the subclass, nested generics included, and hands
 * every parsed reply to onRequestOnSuccess whatever its Code; the caller checks the Code.
 * Transport, HTTP and parse failures go to onRequestOnFailure.
 */
public abstract class RequestCallBack<T extends Result> extends Callback<T> {
    private static final Gson GSON = new Gson();

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return parse(this, response);
    }

    /**
     * Parses the reply into the type argument that the callback's class gives its superclass.
     */
    static <T> T parse(Object callback, Response response) throws Exception {
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GSON.fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        String message = e.getMessage();
        onRequestOnFailure(message != null ? message : "网络连接失败");
    }

    @Override
    public void onResponse(T response, int id) {
        onRequestOnSuccess(response);
    }

    public abstract void onRequestOnSuccess(T result);

    public abstract void onRequestOnFailure(String message);
}
