/*
 * Validates login input, calls the account module, and routes the result to the login view by
 * response code, saving the user on success.
 */
package com.tortalio.jchaoche.presenter.account;

import android.text.TextUtils;

import com.tortalio.data.model.User;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.account.AccountModule;
import com.tortalio.module.account.IAccountModule;

public class LoginPresenter extends BasePresenter {

    private IAccountModule mAccountModule;
    private ILoginView mILoginView;

    public LoginPresenter(IAccountModule baseModule, ILoginView loginView) {
        super(baseModule);
        // baseModule must be an AccountModule; otherwise this cast throws ClassCastException.
        this.mAccountModule = (AccountModule) baseModule;
        mILoginView = loginView;
    }

    /**
     * An empty phone or code only shows a toast and sends nothing. The phone is checked first, so
     * when both are empty the account message is shown.
     */
    public void login(String phone, String InputCode, final String LoginState) {
        if (TextUtils.isEmpty(phone)) {
            mILoginView.showToast("账号不能为空");
        } else if (TextUtils.isEmpty(InputCode)) {
            mILoginView.showToast("密码不能为空");
        } else {
            mILoginView.showProgressBar();
            mAccountModule.login(phone, InputCode,LoginState, new ModuleListener<DataResult<User>>() {
                @Override
                public void loadSuccess(DataResult<User> data) {
                    mILoginView.hideProgressBar();
                    // The progress bar is always hidden first. Code 1 is success, 0 means the
                    // account is not registered, and any other code shows the server message.
                    if (data.getCode() == 1) {
                        mILoginView.onLoginSuccess(data.getData());
                        // The user is saved after onLoginSuccess returns, so during that call the
                        // view cannot read the new user from preferences.
                        UserPreferenceUtils.updateCurrentUser(data.getData());//保存登陆信息
                    } else if (data.getCode() == 0) {
                        mILoginView.onNoRegister();
                    } else {
                        mILoginView.showToast(data.getMessage());
                    }
                }

                @Override
                public void loadFailure(String message) {
                    mILoginView.hideProgressBar();
                    mILoginView.showToast("登录失败");
                }
            });

        }
    }
}
