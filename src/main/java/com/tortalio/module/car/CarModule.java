/*
 * Handles vehicle catalogue requests: the filtered commodity list, one commodity's detail, all
 * brands, store search, a model's configuration items and the CarPurchaseApply request. Each
 * method pairs a CarApi parameter builder with a relative path, posts through APIRequest, and
 * hands the result or error text unchanged to the listener. The class keeps no fields, so each
 * call stands alone.
 */
package com.tortalio.module.car;

import com.tortalio.data.api.CarApi;
import com.tortalio.data.model.CarBrandBean;
import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.CarCommodityDetailBean;
import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.result.Result;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

public class CarModule extends BaseModule implements ICarModule {

    @Override
    public void getCarCommodityList(String Car_Brand_Name, String IsRecommend, String MaxDownPayment, String MinDownPayment,
                                    String PageSize, String CurrPageNum, final ModuleListener<DataResult<DataListResult<CarCommodityBean>>> moduleListener) {
        // All filters and paging values are strings that go to CarApi as given. This method checks
        // no ranges, so a MinDownPayment above MaxDownPayment is still sent.
        String url = "api/UserBase/SearchCommodityList";
        APIRequest.doPostRequest(url, CarApi.getCarCommodityList(Car_Brand_Name, IsRecommend, MaxDownPayment, MinDownPayment, PageSize, CurrPageNum), new RequestCallBack<DataResult<DataListResult<CarCommodityBean>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<CarCommodityBean>> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            // No retry or fallback happens; the caller gets only the message.
            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void getCarCommodity(String CommodityID, final ModuleListener<DataResult<CarCommodityDetailBean>> moduleListener) {
        // The response is a single CarCommodityDetailBean rather than a list, selected by
        // CommodityID alone.
        String url = "api/UserBase/SearchCommodityInfo";
        APIRequest.doPostRequest(url, CarApi.getCarCommodity(CommodityID), new RequestCallBack<DataResult<CarCommodityDetailBean>>() {
            @Override
            public void onRequestOnSuccess(DataResult<CarCommodityDetailBean> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void getAllCarBrand(final ModuleListener<DataResult<DataListResult<CarBrandBean>>> moduleListener) {
        // No filter is taken, so every call asks for the whole brand list.
        String url = "api/UserBase/GetAllCarBrand";
        APIRequest.doPostRequest(url, CarApi.getAllCarBrand(), new RequestCallBack<DataResult<DataListResult<CarBrandBean>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<CarBrandBean>> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void getCarStore(String StoreName, String CarLicensePlate,
                            final ModuleListener<DataResult<DataListResult<CarStoreBean>>> moduleListener) {
        // This path sits in the GQShow_Store group, not UserBase. Both filters go to
        // getAllCarStore in their given order, StoreName first and then CarLicensePlate.
        String url = "api/GQShow_Store/GetStoreList";
        APIRequest.doPostRequest(url, CarApi.getAllCarStore(StoreName, CarLicensePlate), new RequestCallBack<DataResult<DataListResult<CarStoreBean>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<CarStoreBean>> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void getCarModelDetail(String ModelId, final ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener) {
        // Configuration entries come back as a list of CommonKeyValueBean, not as a typed model
        // bean.
        String url = "api/CarTypeInfo/GetCarModelDetail";
        APIRequest.doPostRequest(url, CarApi.getCarModelDetail(ModelId), new RequestCallBack<DataResult<DataListResult<CommonKeyValueBean>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<CommonKeyValueBean>> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void carMoreModelApply(String ObligorType, String ProvinceID, String CityID, String ObligorName, String ObligorPhone, String Car_Brand_Serie, final ModuleListener<Result> moduleListener) {
        // This listener gets a plain Result with no typed payload, so success carries only what
        // Result itself holds.
        String url = "api/CarTypeInfo/CarPurchaseApply";
        // The six applicant and location fields go to CarApi in the order declared, and none is
        // checked for empty values here.
        APIRequest.doPostRequest(url, CarApi.carMoreModelApply(ObligorType, ProvinceID, CityID, ObligorName, ObligorPhone, Car_Brand_Serie), new RequestCallBack<Result>() {
            @Override
            public void onRequestOnSuccess(Result dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }
}
