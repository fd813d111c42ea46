/*
 * Searches car stores by store name and license plate through ICarModule and feeds the result to
 * IChooseCarStoreView. The progress bar is shown before the request and hidden at the start of
 * both callbacks, so it clears whatever the outcome.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.ICarModule;

public class CarStorePresenter extends BasePresenter {
    private ICarModule mCarModule;
    private IChooseCarStoreView mChooseCarStoreView;

    public CarStorePresenter(ICarModule iModule, IChooseCarStoreView chooseCarStoreView) {
        super(iModule);
        mCarModule = iModule;
        mChooseCarStoreView = chooseCarStoreView;
    }

    public void getAllCarStore(String storeName, String CarLicensePlate) {
        mChooseCarStoreView.showProgressBar();
        // Both search arguments go to the module unchanged, including null or empty values.
        mCarModule.getCarStore(storeName, CarLicensePlate, new ModuleListener<DataResult<DataListResult<CarStoreBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<CarStoreBean>> data) {
                mChooseCarStoreView.hideProgressBar();
                // Code 1 delivers the unwrapped store list, and any other code toasts the server
                // message. With the toast on transport failure, every reply path gives the user
                // some feedback.
                if (data.getCode() == 1) {
                    mChooseCarStoreView.loadCarStoreSuccess(data.getData());
                } else {
                    mChooseCarStoreView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mChooseCarStoreView.hideProgressBar();
                mChooseCarStoreView.showToast(message);
            }
        });
    }
}
