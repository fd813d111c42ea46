/*
 * Base view contract for showing a short text message to the user.
 */
package com.tortalio.jchaoche.presenter.user_vist;

public interface IToastView {
    void showToast(String message);
}
