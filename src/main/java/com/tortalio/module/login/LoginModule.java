/*
 * Implements ILoginModule with register and unregister methods whose bodies do nothing, so calling
 * them has no effect.
 */
package com.tortalio.module.login;

import com.tortalio.module.BaseModule;

/**
 * 描述：用户登录模块基本实现
 */
public class LoginModule extends BaseModule implements ILoginModule{
    @Override
    public void registerLoginResultFilterListener(ResetLoginListener resetLoginListener) {

    }

    @Override
    public void unregisterLoginResultFilterListener() {

    }
}
