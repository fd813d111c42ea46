/*
 * Callbacks the city presenter invokes with a successful list for each region level, plus the
 * toast it uses for errors.
 */
package com.tortalio.jchaoche.presenter.city;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface ICityView extends IToastView {
    //省的获取成功
    void getProvinceSuccess(DataListResult<CommonKeyValueBean> data);

    //市的获取成功
    void getCitySuccess(DataListResult<CommonKeyValueBean> data);

    //区县的获取成功
    void getCountyCitySuccess(DataListResult<CommonKeyValueBean> data);

}
