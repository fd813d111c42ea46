/*
 * Pairs two CarCommodityBean references, left and right, so one object can carry two items side by
 * side.
 */
package com.tortalio.data.model;

public class DoubleBean {

    /**
     * Either side stays null until its setter runs.
     */
    private CarCommodityBean mLeftBean;
    private CarCommodityBean mRightBean;

    public CarCommodityBean getLeftBean() {
        return mLeftBean;
    }

    public void setLeftBean(CarCommodityBean leftBean) {
        mLeftBean = leftBean;
    }

    public CarCommodityBean getRightBean() {
        return mRightBean;
    }

    public void setRightBean(CarCommodityBean rightBean) {
        mRightBean = rightBean;
    }
}
