/*
 * Places an order by forwarding six id and detail strings to the order module. It hands the
 * created Order back to the view on result code 1, while other codes and failures show a toast.
 */
package com.tortalio.jchaoche.presenter.order;

import com.tortalio.data.model.Order;
import com.tortalio.data.result.DataResult;
import com.tortalio.jchaoche.presenter.BasePresenter;
import com.tortalio.module.ModuleListener;
import com.tortalio.module.car.IOrderModule;

public class CreateOrderPresenter extends BasePresenter {

    private IOrderModule mOrderModule;

    private ICreateOrderView mCreateOrderView;

    public CreateOrderPresenter(IOrderModule iModule, ICreateOrderView mOrderView) {
        super(iModule);
        this.mOrderModule = iModule;
        this.mCreateOrderView = mOrderView;
    }

    //下单
    public void confirmOrder(String CommodityID, String ExtractCarAddressID, String SPStoreID, String Car_Colour, String CarLicensePlate, String Commodity_TermID) {
        // No progress bar is shown for this request, and the arguments are forwarded unchecked in
        // the given order. Each repeated call invokes confirmOrder again.
        mOrderModule.confirmOrder(CommodityID, ExtractCarAddressID, SPStoreID, Car_Colour, CarLicensePlate, Commodity_TermID, new ModuleListener<DataResult<Order>>() {
            @Override
            public void loadSuccess(DataResult<Order> data) {
                if (data.getCode() == 1) {
                    mCreateOrderView.onCreateOrderSuccess(data.getData());
                } else {
                    mCreateOrderView.showToast(data.getMessage());
                }
            }

            @Override
            public void loadFailure(String message) {
                mCreateOrderView.showToast(message);
            }
        });
    }
}
