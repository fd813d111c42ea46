/*
 * Bundles a URL, form parameters and an untyped RequestCallBack given to the constructor; only
 * mParams can be read from outside.
 */
package com.tortalio.data.request;

import java.util.Map;

public class PostRequest {
	private String mUrl;
	public Map<String, String> mParams;
	private RequestCallBack mRequestCallBack;
	private static final String TAG = "PostRequest";

	public PostRequest(String url, Map<String, String> params, RequestCallBack callBack) {
		mUrl = url;
		mRequestCallBack = callBack;
		mParams = params;
	}
}
