/*
 * Validates reset-password input and sends it through the account module. On success it stores the
 * server-returned password in the saved current user before notifying the view.
 */
package com.tortalio.jchaoche.presenter.account;

import android.text.TextUtils;

import com.tortalio.data.model.PassWordBean;
import com.tortalio.data.model.User;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.account.IAccountModule;

public class ResetPassWordPresenter extends BasePresenter {

    private IAccountModule mAccountModule;
    private IResetPassWordView mResetPassWordView;

    public ResetPassWordPresenter(IAccountModule iModule, IResetPassWordView resetPassWordView) {
        super(iModule);
        mAccountModule = iModule;
        mResetPassWordView = resetPassWordView;
    }

    /**
     * Checks run in this order: phone, code, both passwords, then equality. The first check that
     * fails shows its toast and sends no request; for example, both passwords empty gives the
     * password-empty message, not the mismatch one.
     */
    public void resetPassword(String Phone, String InputCode, String NewPwd, String ConfirmPwd) {
        if (TextUtils.isEmpty(Phone)) {
            mResetPassWordView.showToast("账号不能为空");
        } else if (TextUtils.isEmpty(InputCode)) {
            mResetPassWordView.showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(NewPwd) || TextUtils.isEmpty(ConfirmPwd)) {
            mResetPassWordView.showToast("密码不能为空");
        } else if (!NewPwd.equals(ConfirmPwd)) {
            mResetPassWordView.showToast("两次输入的密码不一致");
        } else {
            // Both NewPwd and ConfirmPwd are sent, although they are known to be equal at this
            // point.
            mAccountModule.resetPassword(Phone, InputCode, NewPwd, ConfirmPwd, new ModuleListener<DataResult<PassWordBean>>() {
                @Override
                public void loadSuccess(DataResult<PassWordBean> data) {
                    if (data.getCode() == 1) {
                        // The saved user keeps its other fields; only the password is replaced
                        // with the value from the response data, and it is written back before
                        // onResetSuccess.
                        String passWord = data.getData().getPassWord();
                        User currentUser = UserPreferenceUtils.getCurrentUser();
                        currentUser.setPassWord(passWord);
                        UserPreferenceUtils.updateCurrentUser(currentUser);
                        mResetPassWordView.onResetSuccess();
                        mResetPassWordView.showToast(data.getMessage());
                    } else {
                        mResetPassWordView.showToast(data.getMessage());
                    }
                }

                @Override
                public void loadFailure(String message) {
                    // Unlike the register flow, a failure shows the module's own message.
                    mResetPassWordView.showToast(message);
                }
            });
        }
    }
}
