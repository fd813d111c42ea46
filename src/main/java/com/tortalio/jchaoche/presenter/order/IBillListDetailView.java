/*
 * View contract for the bill list screen: progress bar and toast hooks from the parent interfaces,
 * plus the callback that receives the loaded bills.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IBillListDetailView extends IProgressView,IToastView {
    //获取账单信息成功
    void getBillListDetailSuccess(DataListResult<BillDetailBean> data);
}
