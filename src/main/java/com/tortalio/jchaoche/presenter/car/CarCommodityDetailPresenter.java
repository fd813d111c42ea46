/*
 * Loads two things for one detail view through ICarModule: a car commodity's detail bean and a car
 * model's key-value detail list. Both requests show the same progress bar and hide it in each
 * callback. If both run at once, the first to finish hides the bar while the other is still
 * pending. Only results with code 1 reach the view, unwrapped from the result.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarCommodityDetailBean;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.ICarModule;

public class CarCommodityDetailPresenter extends BasePresenter {

    private ICarModule mCarModule;
    private ICarCommodityDetailView mCommodityDetailView;

    public CarCommodityDetailPresenter(ICarModule iModule, ICarCommodityDetailView commodityDetailView) {
        super(iModule);
        mCarModule = iModule;
        mCommodityDetailView = commodityDetailView;
    }

    /**
     * CommodityID goes to the module as given, with no null or empty check.
     */
    public void getCarCommodityDetail(String CommodityID) {
        mCommodityDetailView.showProgressBar();
        mCarModule.getCarCommodity(CommodityID, new ModuleListener<DataResult<CarCommodityDetailBean>>() {
            @Override
            public void loadSuccess(DataResult<CarCommodityDetailBean> data) {
                mCommodityDetailView.hideProgressBar();
                if (data.getCode() == 1) {
                    mCommodityDetailView.getCarCommoditySuccess(data.getData());
                } else {
                    mCommodityDetailView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mCommodityDetailView.hideProgressBar();
                mCommodityDetailView.showToast(message);
            }
        });
    }

    public void getCarModelDetail(String ModelId) {
        mCommodityDetailView.showProgressBar();
        mCarModule.getCarModelDetail(ModelId, new ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<CommonKeyValueBean>> data) {
                mCommodityDetailView.hideProgressBar();
                // Unlike getCarCommodityDetail, a code other than 1 is dropped here without a
                // toast, so the view sees only the progress bar disappear.
                if (data.getCode() == 1) {
                    mCommodityDetailView.getCarModelDetail(data.getData());
                }
            }

            @Override
            public void loadFailure(String message) {
                // The failure message is ignored too. A failed model lookup changes nothing on
                // screen except hiding the bar.
                mCommodityDetailView.hideProgressBar();
            }
        });
    }
}
