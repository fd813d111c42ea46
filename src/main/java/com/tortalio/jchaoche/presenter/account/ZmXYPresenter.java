/*
 * Runs three Zm requests through IZmAccount and hands each result to the view: the verify URL, the
 * authorization URL, and the state query. For each one, code 1 passes the data to the matching
 * view callback, any other code toasts the server message, and a module failure toasts its own
 * message.
 */
package com.tortalio.jchaoche.presenter.account;

import com.tortalio.data.model.AuthorizationStateBean;
import com.tortalio.data.model.ZmAuthorizationUrlBean;
import com.tortalio.data.model.ZmVerifyUrlBean;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.zm_certification.IZmAccount;

public class ZmXYPresenter extends BasePresenter {

    private IZmAccount mZmAccount;
    private IZmBizNoView mZmBizNoView;

    public ZmXYPresenter(IZmAccount iModule, IZmBizNoView iZmBizNoView) {
        super(iModule);
        mZmAccount = iModule;
        this.mZmBizNoView = iZmBizNoView;
    }

    /****完成验证到查询芝麻分**/
    public void getZmVerifyUrl(String Name, String IdentityNumber, String OpenUrl) {
        // When Name or IdentityNumber is null or empty, nothing is sent and no toast is shown,
        // unlike getZmAuthorizationUrl; OpenUrl is passed through unchecked.
        if (!StringUtils.isNullOrEmpty(Name) && !StringUtils.isNullOrEmpty(IdentityNumber)) {
            mZmAccount.getZMVerifyUrl(Name, IdentityNumber, OpenUrl, new ModuleListener<DataResult<ZmVerifyUrlBean>>() {
                @Override
                public void loadSuccess(DataResult<ZmVerifyUrlBean> data) {
                    if (data.getCode() == 1) {
                        ZmVerifyUrlBean bizNoBean = data.getData();
                        // Code 1 with null data calls nothing on the view.
                        if (bizNoBean != null) {
                            mZmBizNoView.getVerifyUrlSuccess(bizNoBean);
                        }
                    } else {
                        mZmBizNoView.showToast(data.getMessage());
                    }
                }

                @Override
                public void loadFailure(String message) {
                    mZmBizNoView.showToast(message);
                }
            });
        }
    }

    /***获取授权URL ***/
    public void getZmAuthorizationUrl(String Name, String IdentityNumber) {
        // If either value is missing, a toast is shown and no request is sent.
        if (StringUtils.isNullOrEmpty(Name) || StringUtils.isNullOrEmpty(IdentityNumber)) {
            mZmBizNoView.showToast("姓名和身份证号码不能为空");
        } else {
            mZmAccount.getZMAuthorizationUrl(Name, IdentityNumber, new ModuleListener<DataResult<ZmAuthorizationUrlBean>>() {
                @Override
                public void loadSuccess(DataResult<ZmAuthorizationUrlBean> data) {
                    if (data.getCode() == 1) {
                        // The data is passed on as it is, without the null check used for the
                        // verify URL.
                        mZmBizNoView.getAuthorizationUrkSuccess(data.getData());
                    } else {
                        mZmBizNoView.showToast(data.getMessage());
                    }
                }

                @Override
                public void loadFailure(String message) {
                    mZmBizNoView.showToast(message);
                }
            });
        }
    }

    /***获取授权或者认证状态 ***/
    public void getAuthorizationState(String params, String sign,
                                      String BizNo, final String SearchType,
                                      String CustomerSource) {
        // No input is checked here; SearchType is final so that the anonymous callback can read
        // it.
        mZmAccount.getAuthorizationState(params, sign, BizNo,
                SearchType, CustomerSource, new ModuleListener<DataResult<AuthorizationStateBean>>() {
                    @Override
                    public void loadSuccess(DataResult<AuthorizationStateBean> data) {
                        if (data.getCode() == 1) {
                            // SearchType "1" goes to getShouQuanStateSuccess and "2" to
                            // getRenZhengStateSuccess. Any other value with code 1 calls nothing,
                            // and a null SearchType throws NullPointerException on equals.
                            if (SearchType.equals("1")) {
                                mZmBizNoView.getShouQuanStateSuccess(data.getData());
                            } else if (SearchType.equals("2")) {
                                mZmBizNoView.getRenZhengStateSuccess(data.getData());
                            }

                        } else {
                            mZmBizNoView.showToast(data.getMessage());
                        }

                    }

                    @Override
                    public void loadFailure(String message) {
                        mZmBizNoView.showToast(message);
                    }
                });
    }
}
