/*
 * Receives the Order created by a successful order request, plus error toasts.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.Order;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface ICreateOrderView extends IToastView {

    void onCreateOrderSuccess(Order data);
}
