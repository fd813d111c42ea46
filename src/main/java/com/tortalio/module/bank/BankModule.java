/*
 * Loads the bank card list. BankApi supplies the parameters, APIRequest posts them to the bank
 * list path, and the list of key-value entries, or the error text, goes to the listener unchanged.
 */
package com.tortalio.module.bank;

import com.tortalio.data.api.BankApi;
import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

public class BankModule extends BaseModule implements IBankModule {
    @Override
    public void getBankList(final ModuleListener<DataResult<DataListResult<CommonKeyValueBean>>> moduleListener) {
        // The method takes no filter, so each call asks for the whole list.
        String url = "api/UserBase/GetAllBankCardList";
        APIRequest.doPostRequest(url, BankApi.getBankList(), new RequestCallBack<DataResult<DataListResult<CommonKeyValueBean>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<CommonKeyValueBean>> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            // Failures give only a message string; no status code is passed to the listener.
            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }
}
