/*
 * View for choosing a car store: progress and toast hooks plus a hook that receives the matched
 * stores as an unwrapped list result.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IChooseCarStoreView extends IProgressView, IToastView {
    void loadCarStoreSuccess(DataListResult<CarStoreBean> dataListResult);
}
