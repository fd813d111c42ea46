/*
 * Loads every car brand through ICarModule and reports the outcome to ICarBrandView. Unlike the
 * bank presenter it shows no progress bar. The view gets either the unwrapped brand list or a
 * toast.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarBrandBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.ICarModule;

public class CarBrandPresenter extends BasePresenter {

    private ICarModule mCarModule;
    private ICarBrandView mCarBrandView;

    public CarBrandPresenter(ICarModule carModule, ICarBrandView carBrandView) {
        super(carModule);
        mCarModule = carModule;
        mCarBrandView = carBrandView;
    }

    public void getAllCarBrand() {
        mCarModule.getAllCarBrand(new ModuleListener<DataResult<DataListResult<CarBrandBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<CarBrandBean>> data) {
                // Only code 1 counts as success, and the view then receives data.getData(), the
                // inner list, rather than the wrapper. Any other code toasts the server message,
                // and a transport failure toasts the failure message.
                if (data.getCode() ==1) {
                    mCarBrandView.getAllCarBrandSuccess(data.getData());
                } else {
                    mCarBrandView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mCarBrandView.showToast(message);
            }
        });
    }
}
