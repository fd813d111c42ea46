/*
 * View contract to show and hide a progress indicator.
 */
package com.tortalio.jchaoche.presenter.user_vist;

public interface IProgressView {
    void showProgressBar();

    void hideProgressBar();

}
