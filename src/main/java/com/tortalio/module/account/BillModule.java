/*
 * Fetches the bill detail list. It posts an empty parameter map from APIParams to the billing
 * path, then hands the paged list result, or the error text, to the listener unchanged.
 */
package com.tortalio.module.account;

import com.tortalio.data.APIParams;
import com.tortalio.data.model.BillDetailBean;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

public class BillModule extends BaseModule implements IBillModule {

    @Override
    public void getBillListDetail(final ModuleListener<DataResult<DataListResult<BillDetailBean>>> moduleListener) {
        String url = "api/Payment/BillDetailed";
        // The body carries no filter or paging fields, so each call asks for the same list and has
        // no way to pick a page.
        APIRequest.doPostRequest(url, APIParams.getNoParamsMap(), new RequestCallBack<DataResult<DataListResult<BillDetailBean>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<BillDetailBean>> result) {
                moduleListener.loadSuccess(result);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                moduleListener.loadFailure(errorMsg);
            }
        });
    }
}
