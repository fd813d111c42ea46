/*
 * Creates RecyclerView rows for the order list, inflating an order item holder for TYPE_NORMAL and
 * passing other view types to BaseEmptyViewAdapter. A detail listener set through
 * setOnClickOrderListener is handed to each order holder as it is created.
 */
package com.tortalio.jchaoche.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.viewholder.MyOrderViewHolder;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class MyOrderAdapter extends BaseEmptyViewAdapter {
    public static final int TYPE_NORMAL = 10;
    private MyOrderViewHolder.OrderDetailListener mOrderDetailListener;

    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder;
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, null, false);
            MyOrderViewHolder holder = new MyOrderViewHolder(view);
            // The listener is attached only when a holder is created, so holders built before
            // setOnClickOrderListener is called never receive it.
            if (mOrderDetailListener != null) {
                holder.setOrderDetailListener(mOrderDetailListener);
            }
            viewHolder = holder;
        } else {
            viewHolder = super.onCreateViewTypeHolder(parent, viewType);
        }
        return viewHolder;
    }

    /**
     * Call this before the list first lays out rows, since already created holders are not
     * updated.
     */
    public void setOnClickOrderListener(MyOrderViewHolder.OrderDetailListener orderDetailListener) {
        mOrderDetailListener = orderDetailListener;
    }

}
