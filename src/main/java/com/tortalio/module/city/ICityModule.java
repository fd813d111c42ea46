/*
 * Declares the three address-list lookups that CityModule implements, each reporting a DataResult
 * wrapping a DataListResult of CommonKeyValueBean through a ModuleListener rather than a return
 * value.
 */
package com.tortalio.module.city;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：地址信息获取-ICityModule
 */
public interface ICityModule extends IModule {
    void getProvinceList(ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener);

    void getCityList(String ProvinceID, ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener);

    void getCountyList(String CityID, ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener);
}
