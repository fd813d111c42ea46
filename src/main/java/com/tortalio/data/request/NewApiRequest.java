/*
 * Sends a form POST to the URL exactly as given, with no prefix added, using 10-second timeouts,
 * and hands the response to a MyJsonBeanCallBack bound to APIReturnCodeBean.
 */
package com.tortalio.data.request;

import com.tortalio.data.result.APIReturnCodeBean;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

public class NewApiRequest {
	public static <R extends APIReturnCodeBean> void doPostRequest(String mUrl,Map<String, String> mParams,
														MyJsonBeanCallBack<R> jsonBeanCallBack) {
		OkHttpUtils.post()
				.url(mUrl)
				.params(mParams)
				.build()
				.connTimeOut(10000)
				.readTimeOut(10000)
				.writeTimeOut(10000)
				.execute(jsonBeanCallBack);
	}
}
