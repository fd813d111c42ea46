/*
 * Requests one page of orders through the order module with a progress bar around the call, and
 * delivers the page to the view on result code 1.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.Order;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.IOrderModule;

public class OrderListPresenter extends BasePresenter {

    private IOrderModule mOrderModule;

    private IOrderListView mOrderListView;

    public OrderListPresenter(IOrderModule orderModule, IOrderListView orderListView) {
        super(orderModule);
        this.mOrderModule = orderModule;
        this.mOrderListView = orderListView;
    }

    /**
     * The page size arrives as a string and the page number as an int. The caller tracks which
     * page to ask for next, since the presenter stores no paging state.
     */
    public void getOrderList(String PageSize, int CurrPageNum) {
        mOrderListView.showProgressBar();
        // The page number is turned into a string by concatenation, so 3 becomes "3" before it
        // reaches the module.
        mOrderModule.getOrderList(PageSize, CurrPageNum + "", new ModuleListener<DataResult<DataListResult<Order>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<Order>> data) {
                mOrderListView.hideProgressBar();
                // Other codes show the server's message and skip the callback, so the view gets no
                // list update.
                if (data.getCode() == 1) {
                    mOrderListView.getOrderListSuccess(data.getData());
                } else {
                    mOrderListView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mOrderListView.hideProgressBar();
                mOrderListView.showToast(message);
            }
        });

    }
}
