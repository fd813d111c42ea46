/*
 * Declares three Zhima credit calls, each answering through a ModuleListener with its own result
 * bean type: one gets a verify URL, one gets an authorization URL, and one queries authorization
 * state.
 */
package com.tortalio.module.zm_certification;

import com.tortalio.data.model.AuthorizationStateBean;
import com.tortalio.data.model.ZmAuthorizationUrlBean;
import com.tortalio.data.model.ZmVerifyUrlBean;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：芝麻信用Module层-AccountModule层接口
 */
public interface IZmAccount extends IModule{
    /**
     * OpenUrl is sent alongside the name and ID number, and the result is a ZmVerifyUrlBean.
     */
    void getZMVerifyUrl(String Name, String IDNumber, String OpenUrl, ModuleListener<DataResult<ZmVerifyUrlBean>> moduleListener);

    void getZMAuthorizationUrl(String Name, String IDNumber, ModuleListener<DataResult<ZmAuthorizationUrlBean>> moduleListener);

    /**
     * Takes five strings and reports an AuthorizationStateBean.
     */
    void getAuthorizationState(String Params, String Sign, String BizNo, String ZMAuthType, String CustomerSource, ModuleListener<DataResult<AuthorizationStateBean>> moduleListener);
}
