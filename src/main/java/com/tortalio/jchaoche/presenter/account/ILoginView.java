/*
 * Login screen callbacks: toast and progress display, the logged-in User on success, or a
 * not-registered notice.
 */
package com.tortalio.jchaoche.presenter.account;

import com.tortalio.data.model.User;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface ILoginView extends IToastView, IProgressView {
    void onLoginSuccess(User user);

    void onNoRegister();
}
