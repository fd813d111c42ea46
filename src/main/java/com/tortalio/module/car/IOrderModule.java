package com.tortalio.module.car;

import com.tortalio.data.model.Order;
import com.tortalio.data.model.OrderDetail;
import com.tortalio.data.result.DataListResult;
import com.tortalio.data.result.DataResult;
import com.tortalio.data.result.Result;
import com.tortalio.module.IModule;
import com.tortalio.module.ModuleListener;

/**
 * Order calls. IDs and paging values are strings sent as given. cancelOrder takes OrderID, while
 * getOrderDetail takes OrderNo and Phone. These are separate parameters, and each call needs its
 * own one.
 */
public interface IOrderModule extends IModule {
    /**
     * 确认订单
     *
     * @param CommodityID          车辆
     * @param ExtractCarAddressID
     * @param SPStoreID
     * @param Car_Colour
     * @param CarLicensePlate
     * @param Commodity_TermID
     * @param moduleListener
     */
    void confirmOrder(String CommodityID
            , String ExtractCarAddressID
            , String SPStoreID
            , String Car_Colour
            , String CarLicensePlate
            , String Commodity_TermID, ModuleListener<DataResult<Order>> moduleListener);

    /**
     * 获取我的订单列表
     *
     * @param PageSize
     * @param CurrPageNum
     * @param moduleListener
     */
    void getOrderList(String PageSize, String CurrPageNum, ModuleListener<DataResult<DataListResult<Order>>> moduleListener);


    /**
     * 获取订单详情
     *
     * @param OrderNo
     * @param Phone
     * @param moduleListener
     */
    void getOrderDetail(String OrderNo, String Phone, ModuleListener<DataResult<OrderDetail>> moduleListener);


    /**
     * 取消订单
     *
     * @param OrderID
     * @param moduleListener
     */
    void cancelOrder(String OrderID, ModuleListener<Result> moduleListener);

}
