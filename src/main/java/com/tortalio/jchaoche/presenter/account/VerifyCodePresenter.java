/*
 * Sends a verification-code request for a phone number, showing a progress bar while it runs and
 * the server message when it returns.
 */
package com.tortalio.jchaoche.presenter.account;

import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.account.IAccountModule;

public class VerifyCodePresenter extends BasePresenter {

    private IAccountModule mIAccountModule;
    private IVerifyCodeView mIVerifyCodeView;

    public VerifyCodePresenter(IAccountModule baseModule, IVerifyCodeView verifyCodeView) {
        super(baseModule);
        mIAccountModule = baseModule;
        mIVerifyCodeView = verifyCodeView;
    }

    public void sendVerifyCode(String phoneNum) {
        mIVerifyCodeView.showProgressBar();
        // Neither onSendVerifyCodeSuccess nor onSendVerifyCodeFailed is called; the result reaches
        // the user only through the toast.
        mIAccountModule.getVerificationCode(phoneNum, new ModuleListener<DataResult>() {
            @Override
            public void loadSuccess(final DataResult data) {
                // The progress bar is hidden and the message shown only for non-null data; the
                // response code is not checked.
                if (data != null) {
                    mIVerifyCodeView.hideProgressBar();
                    mIVerifyCodeView.showToast(data.getMessage());
                }


            }

            @Override
            public void loadFailure(String message) {
                // A failure hides the progress bar and shows no message.
                mIVerifyCodeView.hideProgressBar();

            }
        });
    }
}
