/*
 * Callbacks for sending a verification code: toast and progress display, plus success and a
 * failure that carries an error string.
 */
package com.tortalio.jchaoche.presenter.account;

import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IVerifyCodeView extends IToastView, IProgressView {

    void onSendVerifyCodeSuccess();
    void onSendVerifyCodeFailed(String error);
}
