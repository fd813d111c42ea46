/*
 * Contract for the overdue list query. It takes a name filter, paging strings and a caller-built
 * common parameter map, and answers with a CustomerOverdueBean.
 */
package com.tortalio.module.account;

import com.tortalio.data.model.CustomerOverdueBean;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

import java.util.Map;

public interface ITestModule extends IModule {

    void getTestData(String LoanUserName,String PageSize,String CurrPageNum, Map<String, String> commonPrefixParams,final ModuleListener<CustomerOverdueBean> listener);
}
