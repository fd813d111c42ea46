/*
 * Binds one order to a list row: car type name, creation date, product picture, a cancel marker
 * and a text label for the order's progress step. onBind turns the numeric state into a Chinese
 * label. It also wires the detail area so that a tap passes this row's Order to the listener
 * stored by setOrderDetailListener.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.Order;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;

public class MyOrderViewHolder extends RecyclerViewHolder<Order> {

    @BindView(R.id.text_view_time)
    TextView mTextViewTime;
    @BindView(R.id.image_car_pic)
    ImageView mImageCarPic;
    @BindView(R.id.text_car_info)
    TextView mTextCarInfo;
    @BindView(R.id.text_order_state)
    TextView mTextOrderState;
    @BindView(R.id.image_cancel_state)
    ImageView mImageCancelState;
    @BindView(R.id.layout_order_detail)
    RelativeLayout mLayoutOrderDetail;
    /**
     * Read when the row is tapped, not at bind time. It may therefore be set after onBind, as long
     * as it is set before a tap.
     */
    private OrderDetailListener mOrderDetailListener;
    private Context mContext;

    public MyOrderViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * The cancel image is VISIBLE when getOrderCancelState is true and GONE otherwise, so for
     * other orders it takes no layout space.
     */
    @Override
    public void onBind(final Order order, int position) {
        //车型数据
        mTextCarInfo.setText(order.getCar_Type_Name());
        //订单时间
        mTextViewTime.setText(order.getCreateDate());
        //取消状态是否显示
        mImageCancelState.setVisibility(order.getOrderCancelState() ? View.VISIBLE : View.GONE);
        //车图片
        ImageLaoderHelper.bindImageView(mImageCarPic, order.getProductUrl());
        //订单状态
        String stateString = "";
        // States 0 to 8 each map to one label; for example, state 3 shows 风控审核中. Any other value
        // matches no case and leaves stateString as the empty string, so the row shows no state
        // text.
        switch (order.getOrderState()){
            case 0:
                stateString ="确认订单";
                break;
            case 1:
                stateString ="身份验证";
                break;
            case 2:
                stateString ="支付意向金";
                break;
            case 3:
                stateString ="风控审核中";
                break;
            case 4:
                stateString ="风控审核通过";
                break;
            case 5:
                stateString ="支付定金";
                break;
            case 6:
                stateString ="物流发车";
                break;
            case 7:
                stateString ="到店提车";
                break;
            case 8:
                stateString ="单子结束";
                break;
        }
        //订单状态
        mTextOrderState.setText(stateString);
        //点击进入详情
        mLayoutOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOrderDetailListener must have been called
                // before the row is tapped.
                mOrderDetailListener.onClickOrderDetail(order);
            }
        });
    }

    /**
     * Replaces any earlier listener, which then serves every later bind of this holder.
     */
    public void setOrderDetailListener(OrderDetailListener OrderDetailListener) {
        mOrderDetailListener = OrderDetailListener;
    }

    public interface OrderDetailListener {
        void onClickOrderDetail(Order order);
    }
}
