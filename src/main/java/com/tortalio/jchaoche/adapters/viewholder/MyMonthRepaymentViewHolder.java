/*
 * Row holder for a monthly repayment entry that binds six views through ButterKnife. Taps on the
 * order-detail text and on the pay button are forwarded to an OnClickListener given at
 * construction. The handlers are installed once in the constructor rather than per bind, and they
 * pass no row data, so the calls alone do not say which row was tapped. onBind writes nothing to
 * the views.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

/**
 * 我的月租还款
 */

public class MyMonthRepaymentViewHolder extends RecyclerViewHolder<Object> {

    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_order_detail)
    TextView mTvOrderDetail;
    @BindView(R.id.tv_schedule)
    TextView mTvSchedule;
    @BindView(R.id.tv_repayment_money)
    TextView mTvRepaymentMoney;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.button_pay)
    Button mButtonPay;

    public MyMonthRepaymentViewHolder(View itemView, OnClickListener onClickListener) {
        super(itemView);
        // This must run before the handlers below are attached, because mTvOrderDetail and
        // mButtonPay stay null until it runs.
        ButterKnife.bind(this, itemView);
        mOnClickListener = onClickListener;
        //订单详情
        mTvOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time without a check, so the constructor argument
                // must be non-null.
                mOnClickListener.onCLickOrderDetail();
            }
        });
        //支付
        mButtonPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClickPay();
            }
        });
    }

    @Override
    public void onBind(Object data, int position) {

    }

    private OnClickListener mOnClickListener;

    /**
     * 页面点击事件接口
     */
    public interface OnClickListener {
        void onCLickOrderDetail();

        void onClickPay();
    }
}
