/*
 * Bank screen contract: progress and toast hooks from the parent views, plus a success hook that
 * receives the full result wrapper with code and message.
 */
package com.tortalio.jchaoche.presenter.bank;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IBankView extends IToastView, IProgressView {
    void getBankListSuccess(DataResult<DataListResult<CommonKeyValueBean>> dataListResult);
}
