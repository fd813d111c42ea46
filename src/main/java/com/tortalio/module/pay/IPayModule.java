/*
 * Declares two payment lookups, one keyed by pay type and order number and one taking six order
 * and payment strings, each answering through a ModuleListener.
 */
package com.tortalio.module.pay;

import com.tortalio.data.model.OrderPaySumPlatform;
import com.tortalio.data.model.PayOrderInfo;
import com.tortalio.data.result.DataResult;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

/**
 * 描述：IPayModule
 */
public interface IPayModule extends IModule {
    void getPaySumAndPlatform(String ProjectPayType, String OrderNo, ModuleListener<DataResult<OrderPaySumPlatform>> dataResultModuleListener);

    /**
     * All six values are strings, including WaterSum, so any formatting of the amount is left to
     * the caller.
     */
    void getPayOrderInfoData(String OrderID, String PlatformType, String ProjectPayType, String WaterSum,
                             String PayType, String PaySource, ModuleListener<DataResult<PayOrderInfo>> moduleListener);
}
