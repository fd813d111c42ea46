/*
 * Receives a no-argument success signal after a cancel, and toasts for errors.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface ICancelOrderIView extends IToastView{//取消订单

    //取消订单成功
    void cancelOrderSuccess();
}
