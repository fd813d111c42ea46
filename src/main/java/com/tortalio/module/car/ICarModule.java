package com.tortalio.module.car;

import com.tortalio.data.model.CarBrandBean;
import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.CarCommodityDetailBean;
import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.result.Result;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

/**
 * Car catalogue, store and purchase calls. Every method is void and reports only through its
 * listener. Price, paging and ID arguments are strings, sent as the caller formats them.
 */
public interface ICarModule extends IModule {
    /**
     * 获取车类型列表
     *
     * @param Car_Brand_Name 车名字
     * @param IsRecommend    是否是推荐
     * @param MaxDownPayment 最高首付
     * @param MinDownPayment 最低首付
     * @param PageSize       每页显示条数
     * @param CurrPageNum    当前页
     * @param moduleListener
     */
    void getCarCommodityList(String Car_Brand_Name
            , String IsRecommend
            , String MaxDownPayment
            , String MinDownPayment
            , String PageSize
            , String CurrPageNum
            , ModuleListener<DataResult<DataListResult<CarCommodityBean>>> moduleListener);

    /**
     * 获取车类型详情
     *
     * @param CommodityID
     * @param moduleListener
     */
    void getCarCommodity(String CommodityID, ModuleListener<DataResult<CarCommodityDetailBean>> moduleListener);

    /**
     * 获取车品牌列表
     *
     * @param moduleListener
     */
    void getAllCarBrand(ModuleListener<DataResult<DataListResult<CarBrandBean>>> moduleListener);

    /**
     * 获取门店列表
     *
     * @param storeName
     * @param moduleListener
     */
    void getCarStore(String storeName, String carLicensePlate, ModuleListener<DataResult<DataListResult<CarStoreBean>>> moduleListener);

    /**
     * 根据车型获取配置项
     *
     * @param ModelId
     * @param moduleListener
     */
    void getCarModelDetail(String ModelId, ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener);

    /**
     * Submits an application built from the obligor and location fields. Success carries only a
     * plain Result, with no typed data.
     */
    void carMoreModelApply(String ObligorType, String ProvinceID, String CityID, String ObligorName, String ObligorPhone, String Car_Brand_Serie,
                           ModuleListener<Result> moduleListener);
}
