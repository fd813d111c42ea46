package com.tortalio.module.login;

import com.tortalio.module.IModule;

/**
 * 描述：用户登录相关的接口抽象
 */
public interface ILoginModule extends IModule{

    /**
     * 注册一个重置登录的监听
     * @param resetLoginListener
     */
    void registerLoginResultFilterListener(ResetLoginListener resetLoginListener);

    /**
     * 解除注册的重置登录
     */
    void unregisterLoginResultFilterListener();
}
