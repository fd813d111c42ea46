/*
 * Cancels an order by id through the order module and tells the view on success, showing the
 * server or failure message otherwise.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.result.Result;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.IOrderModule;

public class CancelOrderPresenter extends BasePresenter {//取消订单

    private IOrderModule mOrderModule;

    private ICancelOrderIView mCancelOrderIView;

    public CancelOrderPresenter(IOrderModule orderModule, ICancelOrderIView cancelOrderIView) {
        super(orderModule);
        this.mOrderModule = orderModule;
        this.mCancelOrderIView = cancelOrderIView;
    }

    public void cancelOrder(String OrderID) {
        // When StringUtils.isNullOrEmpty reports the id as null or empty, the method returns
        // without calling the module or the view, so no feedback is shown.
        if (!StringUtils.isNullOrEmpty(OrderID)) {
            mOrderModule.cancelOrder(OrderID, new ModuleListener<Result>() {
                @Override
                public void loadSuccess(Result data) {
                    if (data.getCode() == 1) {
                        // Only the code is checked, and the success callback passes nothing from
                        // the result.
                        mCancelOrderIView.cancelOrderSuccess();
                    } else {
                        mCancelOrderIView.showToast(data.getMessage());
                    }
                }

                @Override
                public void loadFailure(String message) {
                    mCancelOrderIView.showToast(message);
                }
            });
        }
    }
}
