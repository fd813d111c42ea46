/*
 * Reset screen callbacks: toast display plus a success notice with no data.
 */
package com.tortalio.jchaoche.presenter.account;

import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IResetPassWordView extends IToastView {

    void onResetSuccess();
}
