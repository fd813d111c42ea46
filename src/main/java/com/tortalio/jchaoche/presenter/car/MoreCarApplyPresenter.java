/*
 * Submits a car model application to ICarModule with the obligor type, province ID, city ID,
 * obligor name, obligor phone and brand series, then reports back to IApplyCarView. No progress
 * bar is shown for this request.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.result.Result;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.ICarModule;

public class MoreCarApplyPresenter extends BasePresenter {

    private ICarModule mCarModule;
    private IApplyCarView mIApplyCarView;

    public MoreCarApplyPresenter(ICarModule iModule, IApplyCarView applyCarView) {
        super(iModule);
        this.mCarModule = iModule;
        this.mIApplyCarView = applyCarView;
    }

    public void carModelApply(String ObligorType, String ProvinceID, String CityID, String ObligorName, String ObligorPhone, String Car_Brand_Serie) {
        mCarModule.carMoreModelApply(ObligorType, ProvinceID, CityID, ObligorName, ObligorPhone, Car_Brand_Serie, new ModuleListener<Result>() {
            @Override
            public void loadSuccess(Result data) {
                if (data.getCode() == 1) {
                    mIApplyCarView.applySuccess();
                }
                // The server message is toasted for every code. On code 1 the view gets
                // applySuccess followed by the toast, and on any other code it gets only the
                // toast.
                mIApplyCarView.showToast(data.getMessage());
            }

            @Override
            public void loadFailure(String message) {
                mIApplyCarView.showToast(message);
            }
        });
    }


}
