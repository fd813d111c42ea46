/*
 * Fetches the home page banner list through the banner module and passes it to the view when the
 * result code is 1.
 */
package com.tortalio.jchaoche.presenter.home;

import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.home.IBannerModule;

public class BannerPresenter extends BasePresenter {

    private IBannerModule mIBannerModule;

    private IHomeBannerView mBannerView;

    public BannerPresenter(IBannerModule iBannerModule, IHomeBannerView iBannerView) {
        super(iBannerModule);
        mIBannerModule = iBannerModule;
        this.mBannerView = iBannerView;
    }

    //获取banner图片
    public void getBannerUrlList() {
        mIBannerModule.getBannerUrlList(new ModuleListener<DataResult<DataListResult<HomeBannerBean>>>() {
            @Override
            public void loadSuccess(DataResult<DataListResult<HomeBannerBean>> data) {
                // Any other code is dropped without a toast, so the view receives no call at all;
                // only a load failure reaches showToast.
                if (data.getCode() == 1) {
                    mBannerView.getBannerListSuccess(data.getData());
                }
            }

            @Override
            public void loadFailure(String message) {
                // The failure text from the module is shown unchanged.
                mBannerView.showToast(message);
            }
        });
    }
}
