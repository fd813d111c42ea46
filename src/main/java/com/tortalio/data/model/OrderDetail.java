/*
 * Gathers the full detail of one order in a single object. It holds the order's ids and creation
 * date, nested term, car and obligor objects, the list of state steps, and several int state
 * flags. Unlike the annotated models, it has no @SerializedName annotations, so a name-based JSON
 * mapper would have to match these field names exactly, capitals included. Only the
 * purchase-contract flag is turned into a boolean; the other state getters return the raw int.
 */
package com.tortalio.data.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {

    /**
     * OrderID is a String here, while Order keeps it as a long, so comparing ids across the two
     * classes needs a conversion.
     */
    private String OrderID;
    private String OrderNo;
    private Term TermData;
    private CarBrandBean CarData;
    private Obligor ObligorData;

    private String CreateDate;
    private int ExtractionCarState;
    private int OrderCancelState;
    private int IntentionalGoldState;
    private int EarnestMoneyState; // 定金支付款项是否可见 0 不可见 1可见

    private int CarPurchaseContractVisible;// 车辆购置合同是否可见

    /**
     * True only when the stored value is exactly 1; any other value, including the default 0,
     * gives false.
     */
    public boolean getCarPurchaseContractVisible() {
        return CarPurchaseContractVisible == 1;
    }

    public void setCarPurchaseContractVisible(int carPurchaseContractVisible) {
        CarPurchaseContractVisible = carPurchaseContractVisible;
    }

    /**
     * Stays null if never set, so callers need to check it before iterating.
     */
    private List<OrderStateModel> OrderList;

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public List<OrderStateModel> getOrderList() {
        return OrderList;
    }

    public void setOrderList(List<OrderStateModel> orderList) {
        OrderList = orderList;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String OrderNo) {
        this.OrderNo = OrderNo;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public int getExtractionCarState() {
        return ExtractionCarState;
    }

    public void setExtractionCarState(int ExtractionCarState) {
        this.ExtractionCarState = ExtractionCarState;
    }

    /**
     * Returns the raw int, unlike Order.getOrderCancelState, which turns a stored 1 into true.
     */
    public int getOrderCancelState() {
        return OrderCancelState;
    }

    public void setOrderCancelState(int OrderCancelState) {
        this.OrderCancelState = OrderCancelState;
    }

    public int getIntentionalGoldState() {
        return IntentionalGoldState;
    }

    public void setIntentionalGoldState(int IntentionalGoldState) {
        this.IntentionalGoldState = IntentionalGoldState;
    }

    public int getEarnestMoneyState() {
        return EarnestMoneyState;
    }

    public void setEarnestMoneyState(int EarnestMoneyState) {
        this.EarnestMoneyState = EarnestMoneyState;
    }

    public Term getTermData() {
        return TermData;
    }

    public void setTermData(Term TermData) {
        this.TermData = TermData;
    }

    public CarBrandBean getCarData() {
        return CarData;
    }

    public void setCarData(CarBrandBean CarData) {
        this.CarData = CarData;
    }

    public Obligor getObligorData() {
        return ObligorData;
    }

    public void setObligorData(Obligor ObligorData) {
        this.ObligorData = ObligorData;
    }

}
