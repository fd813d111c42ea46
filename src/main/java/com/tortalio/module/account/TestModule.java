/*
 * Queries the overdue total list through NewApiRequest rather than APIRequest, using a full URL
 * that starts with ApiUrl.API_PREFIX. APIParams builds the body from the filters and the caller's
 * common parameters. The parsed bean goes straight to the listener, with no DataResult wrapper.
 */
package com.tortalio.module.account;

import com.tortalio.data.APIParams;
import com.tortalio.data.model.CustomerOverdueBean;
import com.tortalio.data.request.MyJsonBeanCallBack;
import com.tortalio.data.request.NewApiRequest;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

import java.util.Map;

import okhttp3.Call;

public class TestModule extends BaseModule implements ITestModule {

    /**
     * The URL is joined once when the class loads, so a later change to the prefix does not reach
     * this field.
     */
    private static final String url = com.tortalio.data.ApiUrl.API_PREFIX + "api/CustomerOverdueManager/OverdueTotalList";
    @Override
    public void getTestData(String LoanUserName,String PageSize,String CurrPageNum, Map<String, String> commonPrefixParams,final ModuleListener<CustomerOverdueBean> listener) {
        //使用请求工具发起请求
        NewApiRequest.doPostRequest(url, APIParams.getCustomerOverdueMapParams(LoanUserName,PageSize,CurrPageNum,commonPrefixParams), new MyJsonBeanCallBack<CustomerOverdueBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the exception message is passed on, and it may be null for an exception
                // created without one.
                listener.loadFailure(e.getMessage());
            }

            @Override
            public void onResponse(CustomerOverdueBean response, int id) {
                // The request id is ignored, so overlapping calls cannot be told apart here.
                listener.loadSuccess(response);
            }
        });
    }
}
