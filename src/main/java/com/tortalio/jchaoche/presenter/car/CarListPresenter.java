/*
 * Requests one page of car commodities, filtered by brand name, recommendation flag and
 * down-payment range, and shows it in ICarView behind a progress bar. Every filter and paging
 * value is a string and goes to ICarModule unchanged, in parameter order.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.ICarModule;

/**
 * 商品列表Presenter
 */

public class CarListPresenter extends BasePresenter {

    private ICarModule mCarModule;
    private ICarView mCarView;

    public CarListPresenter(ICarModule iModule, ICarView carView) {
        super(iModule);
        mCarModule = iModule;
        mCarView = carView;
    }

    public void getCarCommodityList(String Car_Brand_Name, String IsRecommend, String MaxDownPayment, String MinDownPayment, String PageSize,
                                    String CurrPageNum) {
        mCarView.showProgressBar();
        mCarModule.getCarCommodityList(Car_Brand_Name, IsRecommend, MaxDownPayment, MinDownPayment, PageSize, CurrPageNum, new ModuleListener<DataResult<DataListResult<CarCommodityBean>>>() {

            @Override
            public void loadSuccess(DataResult<DataListResult<CarCommodityBean>> data) {
                mCarView.hideProgressBar();
                // The success test differs from the other presenters. Any code other than -1
                // passes the inner list to the view, while -1 is dropped with no toast. For
                // example, a code of 0 still reaches getCarCommoditySuccess.
                if (data.getCode() != -1) {
                    mCarView.getCarCommoditySuccess(data.getData());
                }
            }

            @Override
            public void loadFailure(String message) {
                mCarView.hideProgressBar();
                mCarView.showToast(message);
            }
        });
    }

}
