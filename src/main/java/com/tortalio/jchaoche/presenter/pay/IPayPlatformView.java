/*
 * Callbacks a payment screen implements to receive the payment sum and platforms, the order info,
 * and toast messages.
 */
package com.tortalio.jchaoche.presenter.pay;

import com.tortalio.data.model.OrderPaySumPlatform;
import com.tortalio.data.model.PayOrderInfo;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IPayPlatformView extends IToastView {
    void getPaySumPlatformSuccess(OrderPaySumPlatform result);

    void getPayOrderInfoSuccess(PayOrderInfo result);
}
