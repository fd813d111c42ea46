/*
 * View contract for order details: progress and toast hooks plus a callback that receives a
 * non-null OrderDetail.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.OrderDetail;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IOrderDetailView extends IToastView, IProgressView {

    //获取订单详情成功
    void getOrderDetailSuccess(OrderDetail data);
}
