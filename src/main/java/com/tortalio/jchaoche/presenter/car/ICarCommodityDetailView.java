/*
 * Callbacks for the commodity detail screen: one hook for the commodity detail bean and one for
 * the model's key-value list, plus inherited progress and toast hooks.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarCommodityDetailBean;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface ICarCommodityDetailView extends IProgressView, IToastView {
    void getCarCommoditySuccess(CarCommodityDetailBean carCommodityDetailBean);

    void getCarModelDetail(DataListResult<CommonKeyValueBean> data);
}
