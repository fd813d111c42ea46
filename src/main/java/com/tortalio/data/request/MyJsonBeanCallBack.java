package com.tortalio.data.request;

import com.google.gson.Gson;
import com.tortalio.data.result.APIReturnCodeBean;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Parses the reply into the type argument of the subclass; the subclass handles onError and
 * onResponse itself.
 */
public abstract class MyJsonBeanCallBack<T extends APIReturnCodeBean> extends Callback<T> {
    private static final Gson GSON = new Gson();

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GSON.fromJson(response.body().string(), type);
    }
}
