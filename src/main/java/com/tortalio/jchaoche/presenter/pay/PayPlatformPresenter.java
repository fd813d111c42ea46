/*
 * Fetches payment data through IPayModule and passes each outcome to an IPayPlatformView. Each
 * public method hands the module an anonymous ModuleListener. A loaded DataResult whose code is 1
 * sends its payload to the matching view callback. Any other code shows the server message as a
 * toast, and a load failure shows the failure message. The module is kept twice: once by
 * BasePresenter and once typed as IPayModule for these calls.
 */
package com.tortalio.jchaoche.presenter.pay;

import com.tortalio.data.model.OrderPaySumPlatform;
import com.tortalio.data.model.PayOrderInfo;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.pay.IPayModule;

public class PayPlatformPresenter extends BasePresenter {
    private IPayModule mPayModule;
    private IPayPlatformView mPayPlatformView;

    public PayPlatformPresenter(IPayModule iModule, IPayPlatformView payPlatformView) {
        super(iModule);
        this.mPayModule = iModule;
        this.mPayPlatformView = payPlatformView;
    }

    public void getPaySumPlatform(String ProjectPayType, String OrderNo) {
        mPayModule.getPaySumAndPlatform(ProjectPayType, OrderNo, new ModuleListener<DataResult<OrderPaySumPlatform>>() {
            @Override
            public void loadSuccess(DataResult<OrderPaySumPlatform> data) {
                // Only code 1 counts as success, and getData is passed on without a null check, so
                // the view callback must cope with whatever the server returned.
                if (data.getCode() == 1) {
                    mPayPlatformView.getPaySumPlatformSuccess(data.getData());
                } else {
                    mPayPlatformView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mPayPlatformView.showToast(message);
            }
        });
    }

    /**
     * All six arguments go to the module unchanged and in the same order, and results follow the
     * same code 1 rule as getPaySumPlatform.
     */
    public void getPayOrderInfo(String OrderID, String PlatformType, String ProjectPayType, String WaterSum, String PayType, String PaySource) {
        mPayModule.getPayOrderInfoData(OrderID, PlatformType, ProjectPayType, WaterSum, PayType, PaySource, new ModuleListener<DataResult<PayOrderInfo>>() {
            @Override
            public void loadSuccess(DataResult<PayOrderInfo> data) {
                if (data.getCode() == 1) {
                    mPayPlatformView.getPayOrderInfoSuccess(data.getData());
                } else {
                    mPayPlatformView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mPayPlatformView.showToast(message);
            }
        });
    }
}
