package com.tortalio.data.request;

import com.tortalio.data.result.APIReturnCodeBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Parses the reply into the type argument of the subclass, as RequestCallBack does; the subclass
 * handles onError and onResponse itself.
 */
public abstract class MyJsonBeanCallBack<T extends APIReturnCodeBean> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws Exception {
        return RequestCallBack.parse(this, response);
    }
}
