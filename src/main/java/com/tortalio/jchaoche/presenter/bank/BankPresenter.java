/*
 * Fetches the bank list through IBankModule and hands the outcome to IBankView, with a progress
 * bar shown while the request runs. The constructor passes the module to BasePresenter and keeps
 * both the module and the view. The callback in getBankList chooses between the success hook and a
 * toast.
 */
package com.tortalio.jchaoche.presenter.bank;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.bank.IBankModule;

public class BankPresenter extends BasePresenter {

    private IBankModule mBankModule;
    private IBankView mBankView;

    public BankPresenter(IBankModule bankModule, IBankView bankView) {
        super(bankModule);
        mBankModule = bankModule;
        mBankView = bankView;
    }

    public void getBankList() {
        mBankView.showProgressBar();
        mBankModule.getBankList(new ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<CommonKeyValueBean>> data) {
                // The bar is hidden before the code check, so it clears on every server reply. A
                // code of 1 passes the whole result wrapper, not just its list, to the view. Any
                // other code shows the server message as a toast.
                mBankView.hideProgressBar();
                if (data.getCode() == 1) {
                    mBankView.getBankListSuccess(data);
                } else {
                    mBankView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mBankView.hideProgressBar();
                mBankView.showToast(message);
            }
        });
    }
}
