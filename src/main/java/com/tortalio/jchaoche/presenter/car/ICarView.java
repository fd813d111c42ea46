/*
 * View for the paged commodity list: progress and toast hooks plus a hook that receives one page
 * as an unwrapped list result.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface ICarView extends IProgressView, IToastView{
    void getCarCommoditySuccess(DataListResult<CarCommodityBean> dataListResult);
}
