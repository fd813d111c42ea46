/*
 * Contract for loading the bank list as CommonKeyValueBean entries inside a DataListResult.
 */
package com.tortalio.module.bank;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

public interface IBankModule extends IModule {

    void getBankList(ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener);
}
