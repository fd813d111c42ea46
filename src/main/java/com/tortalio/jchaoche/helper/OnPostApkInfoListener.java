/*
 * Receives CheckVersionHelper's server APK info, possibly null, and whether the download
 * succeeded.
 */
package com.tortalio.jchaoche.helper;

import com.tortalio.data.model.ServerApkInfoBean;

/**
 * 一种事件的回调机制，负责将子线程获取到的数据及网络请求的响应结果 返回到 UI端
 */

public interface OnPostApkInfoListener {
    void postApkInfo(ServerApkInfoBean serverApkInfoBean);

    void postDownLoadResult(boolean isDownSuc);
}
