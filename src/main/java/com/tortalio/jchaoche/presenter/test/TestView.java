/*
 * Screen contract for receiving loaded CustomerOverdueBean data, plus refresh and toast callbacks.
 */
package com.tortalio.jchaoche.presenter.test;

import com.tortalio.data.model.CustomerOverdueBean;
import com.tortalio.jchaoche.presenter.user_vist.IRefreshView;

public interface TestView extends IRefreshView{
    void bindData(CustomerOverdueBean customerOverdueBean);


}
