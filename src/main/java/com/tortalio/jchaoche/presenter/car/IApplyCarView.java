/*
 * Contract for a car purchase application: a toast hook plus a success hook.
 */
package com.tortalio.jchaoche.presenter.car;

import com.tortalio.jchaoche.presenter.user_vist.IToastView;

/**
 * 申请购车
 */
public interface IApplyCarView extends IToastView {
    void applySuccess();
}
