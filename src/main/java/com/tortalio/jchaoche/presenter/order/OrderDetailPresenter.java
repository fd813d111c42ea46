/*
 * Loads one order's details by order number and phone through the order module. The progress bar
 * is hidden in both listener branches before the view is told the result.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.OrderDetail;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.IOrderModule;

public class OrderDetailPresenter extends BasePresenter {//获取订单详情

    private IOrderModule mOrderModule;

    private IOrderDetailView mOrderDetailView;

    public OrderDetailPresenter(IOrderModule orderModule, IOrderDetailView orderDetailView) {
        super(orderModule);
        this.mOrderModule = orderModule;
        this.mOrderDetailView = orderDetailView;
    }

    public void getOrderDetail(String OrderNo, String Phone) {
        mOrderDetailView.showProgressBar();
        mOrderModule.getOrderDetail(OrderNo, Phone, new ModuleListener<DataResult<OrderDetail>>() {
            @Override
            public void loadSuccess(DataResult<OrderDetail> data) {
                mOrderDetailView.hideProgressBar();
                // A code of 1 with null data is treated like an error, so getOrderDetailSuccess
                // only receives a non-null OrderDetail; in that case the toast shows whatever
                // message the server sent.
                if (data.getCode() == 1 && data.getData() != null) {
                    mOrderDetailView.getOrderDetailSuccess(data.getData());
                } else {
                    mOrderDetailView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mOrderDetailView.hideProgressBar();
                mOrderDetailView.showToast(message);
            }
        });
    }
}
