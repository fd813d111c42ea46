/*
 * View contract for the customer upload screen: progress and toast hooks plus one success callback
 * for each of the presenter's two requests.
 */
package com.tortalio.jchaoche.presenter.customer;

import com.tortalio.data.model.Customer;
import com.tortalio.data.model.Obligor;
import com.tortalio.jchaoche.presenter.user_vist.IProgressView;
import com.tortalio.jchaoche.presenter.user_vist.IToastView;

public interface IUploadCustomerView extends IProgressView, IToastView {

    //上传用户信息成功
    void uploadInfoSuccess(Customer data);

    //获取用户信息成功
    void getObligorInfoSuccess(Obligor data);
}
