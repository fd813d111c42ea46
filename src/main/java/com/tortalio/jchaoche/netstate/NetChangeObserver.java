package com.tortalio.jchaoche.netstate;

//监听网络变化
public class NetChangeObserver {

    /**
     * 网络连接回调
     */
    public void onConnect() {

    }

    /**
     * 当前没有网络连接
     */

    public void onDisConnect() {
    }
}
