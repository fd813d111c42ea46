/*
 * Callback with one method, resetLogin, that receives a string tag.
 */
package com.tortalio.module.login;

/**
 * 描述：重置登录接口
 */
public interface ResetLoginListener {
    void resetLogin(String tag);
}
