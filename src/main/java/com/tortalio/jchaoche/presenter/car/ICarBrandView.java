/*
 * Receives the unwrapped brand list on success. Errors arrive only through the inherited toast
 * hook, since this view has no progress hooks.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarBrandBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface ICarBrandView extends IToastView{

    void getAllCarBrandSuccess(DataListResult<CarBrandBean> dataListResult);

}
