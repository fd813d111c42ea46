/*
 * Covers order requests: confirming an order, listing a page of orders, loading one order's detail
 * by order number and phone, and cancelling an order. Each method builds parameters with OrderApi,
 * posts to a relative path through APIRequest, and hands the response or error text unchanged to
 * the listener. No state is kept between calls, so each call must supply its own identifiers.
 */
package com.tortalio.module.car;

import com.tortalio.data.api.OrderApi;
import com.tortalio.data.model.Order;
import com.tortalio.data.model.OrderDetail;
import com.tortalio.data.request.APIRequest;
import com.tortalio.data.request.RequestCallBack;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.result.Result;
import com.tortalio.module.BaseModule;
import com.tortalio.module.ModuleListener;

public class OrderModule extends BaseModule implements IOrderModule {
    @Override
    public void confirmOrder(String CommodityID, String ExtractCarAddressID, String SPStoreID,
                             String Car_Colour, String CarLicensePlate, String Commodity_TermID,
                             final ModuleListener<DataResult<Order>> moduleListener) {
        // The six fields go to OrderApi in the declared order. None is checked here, so an empty
        // store or term id is posted as given.
        String url = "api/UserBase/ConfirmOrder";
        APIRequest.doPostRequest(url, OrderApi.confirmOrder(CommodityID, ExtractCarAddressID, SPStoreID,Car_Colour,CarLicensePlate,Commodity_TermID), new RequestCallBack<DataResult<Order>>() {
            @Override
            public void onRequestOnSuccess(DataResult<Order> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void getOrderList(String PageSize, String CurrPageNum, final ModuleListener<DataResult<DataListResult<Order>>> moduleListener) {
        String url = "api/UserBase/GetOrderList";
        // PageSize and CurrPageNum are strings passed as given; this method does no page
        // arithmetic.
        APIRequest.doPostRequest(url, OrderApi.getOrderList(PageSize, CurrPageNum), new RequestCallBack<DataResult<DataListResult<Order>>>() {
            @Override
            public void onRequestOnSuccess(DataResult<DataListResult<Order>> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void getOrderDetail(String OrderNo, String Phone, final ModuleListener<DataResult<OrderDetail>> moduleListener) {
        // Detail lookup needs both OrderNo and Phone, while cancelOrder uses OrderID, so callers
        // must keep both identifiers for an order.
        String url = "api/UserBase/GetOrderDetailsByOrderNo";
        APIRequest.doPostRequest(url, OrderApi.getOrderDetail(OrderNo, Phone), new RequestCallBack<DataResult<OrderDetail>>() {
            @Override
            public void onRequestOnSuccess(DataResult<OrderDetail> dataResult) {
                //业务层级的回调
                moduleListener.loadSuccess(dataResult);
            }

            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

    @Override
    public void cancelOrder(String OrderID, final ModuleListener<Result> moduleListener) {
        // The returned Result is not checked here, so the listener has to read its status to know
        // whether the cancel took effect.
        String url = "api/UserBase/CancelOrder";
        APIRequest.doPostRequest(url, OrderApi.cancelOrder(OrderID), new RequestCallBack<Result>() {
            @Override
            public void onRequestOnSuccess(Result result) {
                //业务层级的回调
                moduleListener.loadSuccess(result);
            }

            // A failure here leaves the order's state unknown to the caller, who gets only the
            // message text.
            @Override
            public void onRequestOnFailure(String errorMsg) {
                //业务层级的回调
                moduleListener.loadFailure(errorMsg);
            }
        });
    }

}
