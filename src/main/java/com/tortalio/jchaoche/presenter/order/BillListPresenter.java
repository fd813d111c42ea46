/*
 * Loads the bill detail list through the bill module with a progress bar around the request. It
 * passes the list to the view on code 1, and otherwise shows the server or failure message in a
 * toast.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.account.IBillModule;

public class BillListPresenter extends BasePresenter {//获取账单信息

    private IBillModule mIBillModule;

    private IBillListDetailView mListDetailView;

    public BillListPresenter(IBillModule iModule, IBillListDetailView listDetailView) {
        super(iModule);
        this.mIBillModule = iModule;
        this.mListDetailView = listDetailView;
    }

    /**
     * Takes no arguments, so each call asks the module for the same list.
     */
    public void getBillListDetail() {
        // Shown first, and both listener branches hide it before anything else, so neither the
        // list nor a toast is delivered while the bar is still visible.
        mListDetailView.showProgressBar();
        mIBillModule.getBillListDetail(new ModuleListener<DataResult<DataListResult<BillDetailBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<BillDetailBean>> data) {
                mListDetailView.hideProgressBar();
                if (data.getCode() == 1) {
                    mListDetailView.getBillListDetailSuccess(data.getData());
                } else {
                    mListDetailView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mListDetailView.hideProgressBar();
                mListDetailView.showToast(message);
            }
        });
    }

}
