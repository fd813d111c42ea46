/*
 * Callbacks for the Zm flow: toast display, plus one success callback per result, taking the
 * verify URL, the authorization URL, or an AuthorizationStateBean for the ShouQuan or RenZheng
 * state.
 */
package com.tortalio.jchaoche.presenter.account;

import com.tortalio.data.model.AuthorizationStateBean;
import com.tortalio.data.model.ZmAuthorizationUrlBean;
import com.tortalio.data.model.ZmVerifyUrlBean;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IZmBizNoView extends IToastView {

    void getVerifyUrlSuccess(ZmVerifyUrlBean bizNoBean);

    void getAuthorizationUrkSuccess(ZmAuthorizationUrlBean authorizationUrlBean);

    void getShouQuanStateSuccess(AuthorizationStateBean bizNoBean);

    void getRenZhengStateSuccess(AuthorizationStateBean bizNoBean);

}
