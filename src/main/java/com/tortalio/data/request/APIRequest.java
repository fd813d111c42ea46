/*
 * Sends a form POST to ApiUrl.API_PREFIX plus the given path, with 10-second connect, read and
 * write timeouts, and hands the response to a RequestCallBack bound to a Result subtype.
 */
package com.tortalio.data.request;

import com.tortalio.data.ApiUrl;
import com.tortalio.data.result.Result;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

public class APIRequest {

	public static <R extends Result> void doPostRequest(String mUrl,Map<String, String> mParams,
														RequestCallBack<R> requestCallBack) {
		OkHttpUtils.post()
				.url(ApiUrl.API_PREFIX + mUrl)
				.params(mParams)
				.build()
				.connTimeOut(10000)
				.readTimeOut(10000)
				.writeTimeOut(10000)
				.execute(requestCallBack);
	}
}
