/*
 * Callback the banner presenter uses to deliver a loaded banner list, with toast support for load
 * failures.
 */
package com.tortalio.jchaoche.presenter.home;

import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IHomeBannerView extends IToastView {//获取banner列表成功
    void getBannerListSuccess(DataListResult<HomeBannerBean> data);
}
