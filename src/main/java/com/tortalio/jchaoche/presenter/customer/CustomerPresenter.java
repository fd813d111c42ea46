/*
 * Submits a customer's identity and bank card details, and looks up an existing customer by phone,
 * reporting both to one view. The upload shows a progress bar before calling the module and hides
 * it in both listener branches, so the bar is cleared whether a result arrives or the load fails.
 * The lookup runs without a progress bar and treats result code 0 as a silent outcome.
 */
package com.tortalio.jchaoche.presenter.customer;

import com.tortalio.data.model.Customer;
import com.tortalio.data.model.Obligor;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.customer.ICustomerModule;

public class CustomerPresenter extends BasePresenter {

    private ICustomerModule mCustomerModule;

    private IUploadCustomerView mUploadCustomerView;

    public CustomerPresenter(ICustomerModule iModule, IUploadCustomerView uploadCustomerView) {
        super(iModule);
        this.mCustomerModule = iModule;
        this.mUploadCustomerView = uploadCustomerView;
    }

    //上传用户信息
    public void uploadCustomerInfo(String Name, String ObligorPhone, String ObligorCardID,
                                   String Bank_code_value, String BankName, String BankCard, String Branch,
                                   String BankProvinceID, String BankCityID, String SPStoreID,
                                   String OrderNo, String OpenId) {
        // Shown before the request so that every completion path below can hide it.
        mUploadCustomerView.showProgressBar();
        // The twelve strings go to the module in the same order they arrive, with no null or empty
        // check here.
        mCustomerModule.addCustomerAndCardInfo(Name, ObligorPhone, ObligorCardID, Bank_code_value,
                BankName, BankCard, Branch, BankProvinceID, BankCityID, SPStoreID, OrderNo, OpenId, new ModuleListener<DataResult<Customer>>() {
                    @Override
                    public void loadSuccess(DataResult<Customer> data) {
                        mUploadCustomerView.hideProgressBar();
                        if (data.getCode() == 1) {
                            mUploadCustomerView.uploadInfoSuccess(data.getData());
                        } else {
                            mUploadCustomerView.showToast(data.getMessage());
                        }
                    }

                    @Override
                    public void loadFailure(String message) {
                        mUploadCustomerView.hideProgressBar();
                        mUploadCustomerView.showToast(message);
                    }
                });
    }

    //获取用户信息
    public void getObligorInfo(String Phone) {
        mCustomerModule.getCustomerInfo(Phone, new ModuleListener<DataResult<Obligor>>() {
            @Override
            public void loadSuccess(DataResult<Obligor> data) {
                if (data.getCode() == 1) {
                    mUploadCustomerView.getObligorInfoSuccess(data.getData());
                } else if (data.getCode() != 0) {//为0时不提示
                    mUploadCustomerView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mUploadCustomerView.showToast(message);
            }
        });
    }
}
