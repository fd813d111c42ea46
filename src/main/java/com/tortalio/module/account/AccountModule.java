/*
 * Wraps the account requests: sending a verification code, registering, logging in and resetting a
 * password. Each method gets form parameters from AccountApi, posts them to a relative path
 * through APIRequest, and hands the outcome unchanged to the caller's listener. No fields are
 * shared, so the calls are independent and can be made in any order.
 */
package com.tortalio.module.account;

import com.tortalio.data.api.AccountApi;
import com.tortalio.data.model.PassWordBean;
import com.tortalio.data.model.User;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

/**
 * 账户相关的网络请求
 */

public class AccountModule extends BaseModule implements IAccountModule {

    /**
     * @param Phone 根据电话发送验证码
     */
    @Override
    public void getVerificationCode(String Phone, final ModuleListener<DataResult> listener) {
        // The listener is typed with a raw DataResult, so the payload comes back untyped for this
        // call.
        String url = "api/SMSCode/Sendidentifyingcode";
        //使用请求工具发起请求
        APIRequest.doPostRequest(url, AccountApi.getVerificationCode(Phone), new RequestCallBack<DataResult>() {
            @Override
            public void onRequestOnSuccess(DataResult result) {
                // The result is passed on as received. No status field is checked here, so the
                // caller decides what a rejected code means.
                listener.loadSuccess(result);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                // The error text comes straight from APIRequest, and nothing here retries the
                // request.
                listener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void register(String Phone, String InputCode, String CustomerSource, final ModuleListener<DataResult<User>> moduleListener) {
        // Register sends the same phone and code pair as login, plus CustomerSource exactly as
        // given.
        String url = "api/SMSCode/AccountRegister";
        APIRequest.doPostRequest(url, AccountApi.register(Phone, InputCode, CustomerSource), new RequestCallBack<DataResult<User>>() {
            @Override
            public void onRequestOnSuccess(DataResult<User> dataResult) {
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void login(String Phone, String InputCode, String LoginState, final ModuleListener<DataResult<User>> moduleListener) {
        // LoginState is forwarded without checks; its allowed values are set by AccountApi and the
        // server, not here.
        String url = "api/SMSCode/AccountLogin";
        APIRequest.doPostRequest(url, AccountApi.login(Phone, InputCode, LoginState), new RequestCallBack<DataResult<User>>() {
            @Override
            public void onRequestOnSuccess(DataResult<User> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void resetPassword(String Phone, String InputCode, String NewPwd, String ConfirmPwd, final ModuleListener<DataResult<PassWordBean>> moduleListener) {
        // NewPwd and ConfirmPwd are both sent without being compared here, so a mismatch reaches
        // the request as given.
        String url = "api/SMSCode/UpdatePwdByVerificationCode";
        APIRequest.doPostRequest(url, AccountApi.resetPassword(Phone,InputCode,NewPwd,ConfirmPwd), new RequestCallBack<DataResult<PassWordBean>>() {
            @Override
            public void onRequestOnSuccess(DataResult<PassWordBean> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }
}
