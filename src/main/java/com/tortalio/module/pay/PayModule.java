/*
 * Fetches an order's payment amount and platform data, and the data needed to pay an order, from
 * two different server paths under api/Pay and api/Payment. Each method builds its parameters with
 * PayApi and posts them through APIRequest.doPostRequest. It then forwards the DataResult or the
 * failure string to the given ModuleListener. The class holds no state, so the two requests have
 * no enforced order.
 */
package com.tortalio.module.pay;

import com.tortalio.data.api.PayApi;
import com.tortalio.data.model.OrderPaySumPlatform;
import com.tortalio.data.model.PayOrderInfo;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：支付的Module层
 */
public class PayModule extends BaseModule implements IPayModule {
    /**
     * ProjectPayType and OrderNo reach PayApi in declared order; the listener is named
     * dataResultModuleListener here but is handled exactly like the others.
     */
    @Override
    public void getPaySumAndPlatform(String ProjectPayType, String OrderNo,
                                     final ModuleListener<DataResult<OrderPaySumPlatform>> dataResultModuleListener) {
        APIRequest.doPostRequest("api/Pay/GetPaySumAndPlatform",
                PayApi.getPaySumAndPlatform(ProjectPayType, OrderNo),
                new RequestCallBack<DataResult<OrderPaySumPlatform>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<OrderPaySumPlatform> dataResult) {
                        dataResultModuleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        dataResultModuleListener.loadFailure(failure);
                    }
                });
    }

    /**
     * The six strings reach PayApi.getPayOrderInfoData in declared order, so swapping two of these
     * same-typed arguments would still compile yet send the wrong fields.
     */
    @Override
    public void getPayOrderInfoData(String OrderID, String PlatformType, String ProjectPayType, String WaterSum, String PayType, String PaySource, final ModuleListener<DataResult<PayOrderInfo>> moduleListener) {
        APIRequest.doPostRequest("api/Payment/GetPayData",
                PayApi.getPayOrderInfoData(OrderID, PlatformType, ProjectPayType, WaterSum, PayType, PaySource),
                new RequestCallBack<DataResult<PayOrderInfo>>() {
                    @Override
                    public void onRequestOnSuccess(DataResult<PayOrderInfo> dataResult) {
                        moduleListener.loadSuccess(dataResult);
                    }

                    @Override
                    public void onRequestOnFailure(String failure) {
                        moduleListener.loadFailure(failure);
                    }
                });
    }
}
