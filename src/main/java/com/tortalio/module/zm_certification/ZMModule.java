/*
 * Talks to the server's api/ZhiMa paths to get a verification URL, an authorization URL, and the
 * authorization and certification state. Each method turns its strings into a request map with
 * ALiZMApi and posts it with APIRequest.doPostRequest. It passes the reply unchanged to the
 * caller's ModuleListener: success goes to loadSuccess and failure text to loadFailure. No fields
 * are kept between calls, so any order the flows need is up to the caller.
 */
package com.tortalio.module.zm_certification;

import com.tortalio.data.api.ALiZMApi;
import com.tortalio.data.model.AuthorizationStateBean;
import com.tortalio.data.model.ZmAuthorizationUrlBean;
import com.tortalio.data.model.ZmVerifyUrlBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：芝麻信用Module层具体实现
 */
public class ZMModule extends BaseModule implements IZmAccount {

    /**
     * Name, IDNumber and OpenUrl go to ALiZMApi.getZMVerifyUrl untouched; the GetReturnUrl path
     * answers with a ZmVerifyUrlBean, and nothing here opens or checks the URL.
     */
    @Override
    public void getZMVerifyUrl(String Name, String IDNumber, String OpenUrl, final ModuleListener<DataResult<ZmVerifyUrlBean>> moduleListener) {
        APIRequest.doPostRequest("api/ZhiMa/GetReturnUrl",
                ALiZMApi.getZMVerifyUrl(Name, IDNumber, OpenUrl),
                new RequestCallBack<DataResult<ZmVerifyUrlBean>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<ZmVerifyUrlBean> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        // The failure string is relayed as is, so the listener sees the request
                        // layer's own message.
                        moduleListener.loadFailure(failure);
                    }
                });
    }

    /**
     * Differs from getZMVerifyUrl only in sending no OpenUrl, posting to GetAuthorizationUrl and
     * typing the reply as ZmAuthorizationUrlBean.
     */
    @Override
    public void getZMAuthorizationUrl(String Name, String IDNumber, final ModuleListener<DataResult<ZmAuthorizationUrlBean>> moduleListener) {
        APIRequest.doPostRequest("api/ZhiMa/GetAuthorizationUrl",
                ALiZMApi.getZMAuthorizationUrl(Name, IDNumber),
                new RequestCallBack<DataResult<ZmAuthorizationUrlBean>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<ZmAuthorizationUrlBean> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }

    /**
     * The five strings go in declared order to ALiZMApi.getAuthorizationState; Params and Sign are
     * relayed as given, and no signing or checking happens in this class.
     */
    @Override
    public void getAuthorizationState(String Params, String Sign, String BizNo, String ZMAuthType, String CustomerSource, final ModuleListener<DataResult<AuthorizationStateBean>> moduleListener) {
        APIRequest.doPostRequest("api/ZhiMa/SearchAuthStateAndCertificationState",
                ALiZMApi.getAuthorizationState(Params, Sign, BizNo, ZMAuthType, CustomerSource),
                new RequestCallBack<DataResult<AuthorizationStateBean>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<AuthorizationStateBean> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }
}
