package com.tortalio.module.account;

import com.tortalio.data.model.PassWordBean;
import com.tortalio.data.model.User;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

/**
 * Account calls keyed by phone and SMS code. Each method is void and reports only through its
 * listener. getVerificationCode uses a raw DataResult because no payload type is declared.
 */
public interface IAccountModule extends IModule {

    /**
     * 获取验证码
     *
     * @param Phone
     * @param listener
     */
    void getVerificationCode(String Phone, ModuleListener<DataResult> listener);

    /**
     * 注册接口
     *
     * @param Phone
     * @param InputCode
     * @param CustomerSource
     * @param moduleListener
     */
    void register(String Phone, String InputCode, String CustomerSource, ModuleListener<DataResult<User>> moduleListener);

    /**
     * 登陆接口
     *
     * @param Phone
     * @param InputCode
     * @param LoginState
     * @param moduleListener
     */
    void login(String Phone, String InputCode, String LoginState, ModuleListener<DataResult<User>> moduleListener);

    /**
     * 重置密码
     *
     * @param Phone
     * @param InputCode
     * @param NewPwd
     * @param ConfirmPwd
     * @param moduleListener
     */
    void resetPassword(String Phone, String InputCode, String NewPwd, String ConfirmPwd, ModuleListener<DataResult<PassWordBean>> moduleListener);
}
