/*
 * Loads a page of CustomerOverdueBean data through TestModule and binds it to a TestView, showing
 * a toast when loading fails.
 */
package com.tortalio.jchaoche.presenter.test;

import com.tortalio.data.model.CustomerOverdueBean;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.account.TestModule;

import java.util.Map;

public class TestPresenter extends BasePresenter {
    private TestModule mTestModule;
    private TestView mTestView;

    public TestPresenter(TestModule testModule,TestView testView) {
        super(testModule);
        this.mTestModule=testModule;
        this.mTestView=testView;

    }

    public void loadData(String loanUserName, String pageSize, String currPageNum, Map<String, String> commonPrefixParams) {
        mTestModule.getTestData(loanUserName, pageSize, currPageNum, commonPrefixParams, new ModuleListener<CustomerOverdueBean>() {
            @Override
            public void loadSuccess(CustomerOverdueBean customerOverdueBean) {
                // There is no result-code check here, so any bean the module reports as loaded is
                // bound straight to the view, including one that carries an error.
                mTestView.bindData(customerOverdueBean);
            }

            @Override
            public void loadFailure(String message) {
                mTestView.showToast(message);
            }
        });


    }

}
