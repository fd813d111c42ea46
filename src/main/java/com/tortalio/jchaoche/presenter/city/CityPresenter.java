/*
 * Loads the three levels of a region picker (provinces, then the cities of a chosen province, then
 * the counties of a chosen city) through the injected city module and hands each list to the view.
 * Each method passes the module an anonymous listener. A result code of 1 delivers the
 * DataListResult to the matching view callback, and any other code or a load failure ends in a
 * toast. The presenter keeps no list state, so the caller must supply the parent id for each lower
 * level from an earlier result.
 */
package com.tortalio.jchaoche.presenter.city;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.city.ICityModule;

public class CityPresenter extends BasePresenter {

    /**
     * Kept alongside the reference passed to the base constructor so the typed module methods can
     * be called here.
     */
    private ICityModule mCityModule;

    private ICityView mICityView;

    public CityPresenter(ICityModule iCityModule, ICityView iCityView) {
        super(iCityModule);

        this.mCityModule = iCityModule;
        this.mICityView = iCityView;
    }

    //获取省份
    public void getProvinceList() {

        mCityModule.getProvinceList(new ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<CommonKeyValueBean>> data) {
                // Unlike the city and county lookups, a non-1 code here shows a fixed no-data text
                // instead of the server's message.
                if (data.getCode() == 1) {
                    mICityView.getProvinceSuccess(data.getData());
                } else {
                    mICityView.showToast("无数据");
                }
            }

            @Override
            public void loadFailure(String message) {
                mICityView.showToast(message);
            }
        });
    }

    //获取城市
    public void getCityList(String provinceId) {

        mCityModule.getCityList(provinceId, new ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<CommonKeyValueBean>> data) {
                if (data.getCode() == 1) {
                    mICityView.getCitySuccess(data.getData());
                } else {
                    mICityView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mICityView.showToast(message);
            }
        });
    }

    //获取区县
    public void getCountyCityList(String cityId) {

        mCityModule.getCountyList(cityId, new ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<CommonKeyValueBean>> data) {
                if (data.getCode() == 1) {
                    mICityView.getCountyCitySuccess(data.getData());
                } else {
                    mICityView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mICityView.showToast(message);
            }
        });
    }
}
