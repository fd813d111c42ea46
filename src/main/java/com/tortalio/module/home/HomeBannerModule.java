/*
 * Fetches the home-screen banner list with a POST that carries no parameters. It hands the
 * caller's ModuleListener either a DataResult holding a DataListResult of HomeBannerBean or the
 * failure string.
 */
package com.tortalio.module.home;

import com.tortalio.data.APIParams;
import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：Module-获取首页Banner
 */
public class HomeBannerModule extends BaseModule implements IBannerModule {

    @Override
    public void getBannerUrlList(final ModuleListener<DataResult<DataListResult<HomeBannerBean>>> moduleListener) {
        // APIParams.getNoParamsMap supplies the parameter map for this input-free request, and the
        // banner items are read from the GetNewsList path.
        APIRequest.doPostRequest("api/UserBase/GetNewsList", APIParams.getNoParamsMap(),
                new RequestCallBack<DataResult<DataListResult<HomeBannerBean>>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<DataListResult<HomeBannerBean>> dataListResult) {
                        moduleListener.loadSuccess(dataListResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }
}
