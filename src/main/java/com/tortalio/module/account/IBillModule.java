/*
 * Contract for loading bill details. The listener gets a DataResult that wraps a DataListResult of
 * BillDetailBean.
 */
package com.tortalio.module.account;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

public interface IBillModule extends IModule {

    /**
     * 账单列表
     *
     * @param moduleListener
     */
    void getBillListDetail(ModuleListener<DataResult<DataListResult<BillDetailBean>>> moduleListener);
}
