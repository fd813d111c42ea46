/*
 * View contract that adds refresh start and stop to toast messages.
 */
package com.tortalio.jchaoche.presenter.user_vist;

public interface IRefreshView  extends IToastView{
    void showRefreshing();

    void stopRefreshing();


}
