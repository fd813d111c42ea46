/*
 * View contract for the paged order list: progress and toast hooks plus a callback that receives
 * one page of orders.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.Order;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IOrderListView extends IProgressView, IToastView {

    //获取订单列表成功
    void getOrderListSuccess(DataListResult<Order> data);
}
