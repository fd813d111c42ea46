/*
 * Declares the single banner-list lookup that HomeBannerModule implements, reporting back only
 * through the given ModuleListener.
 */
package com.tortalio.module.home;

import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：IBannerModule
 */
public interface IBannerModule extends IModule {
    void getBannerUrlList(ModuleListener<DataResult<DataListResult<HomeBannerBean>>> moduleListener);
}
