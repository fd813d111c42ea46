/*
 * Loads address choices level by level from the server: one list needs no input, one is keyed by a
 * province ID and one by a city ID. Each method builds its POST parameters with CityApi and sends
 * them to a fixed relative path through APIRequest.doPostRequest. An anonymous RequestCallBack
 * then passes the reply to the caller's ModuleListener. Results reach the caller only through that
 * listener, since every method returns void. The class keeps no fields, so the three calls share
 * no state and may be made in any order.
 */
package com.tortalio.module.city;

import com.tortalio.data.api.CityApi;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：地址信息获取-module层
 */
public class CityModule extends BaseModule implements ICityModule {
    /**
     * The listener is final so the anonymous callback can capture it; the whole DataResult is
     * forwarded unchanged, so checking its contents is the listener's job.
     */
    @Override
    public void getProvinceList(final ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener) {
        APIRequest.doPostRequest("api/UserBase/GetAllProvinceList",
                CityApi.getProvinceList(), new RequestCallBack<DataResult<DataListResult<CommonKeyValueBean>>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<DataListResult<CommonKeyValueBean>> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        // A failure is handed on as the plain string the request layer gives, with
                        // no retry or wrapping here.
                        moduleListener.loadFailure(failure);
                    }
                });
    }

    /**
     * ProvinceID goes to CityApi.getCityList as given, with no check here for null or empty
     * values.
     */
    @Override
    public void getCityList(String ProvinceID, final ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener) {
        APIRequest.doPostRequest("api/UserBase/GetAllCityList",
                CityApi.getCityList(ProvinceID), new RequestCallBack<DataResult<DataListResult<CommonKeyValueBean>>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<DataListResult<CommonKeyValueBean>> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }

    /**
     * Posts to the GetAllCityListByCityID path with parameters from CityApi.getCountyCityList, so
     * the method, path and builder names differ; CityID is passed through untouched.
     */
    @Override
    public void getCountyList(String CityID, final ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener) {
        APIRequest.doPostRequest("api/UserBase/GetAllCityListByCityID",
                CityApi.getCountyCityList(CityID), new RequestCallBack<DataResult<DataListResult<CommonKeyValueBean>>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<DataListResult<CommonKeyValueBean>> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }
}
