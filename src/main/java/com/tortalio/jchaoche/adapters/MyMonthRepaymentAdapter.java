/*
 * Builds RecyclerView rows for the monthly repayment list, inflating a repayment item holder for
 * TYPE_NORMAL and leaving every other view type and all binding to BaseEmptyViewAdapter. The
 * adapter itself is the click listener of each repayment holder, and a pay click opens
 * PayOnlineActivity.
 */
package com.tortalio.jchaoche.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.car.PayOnlineActivity;
import com.tortalio.jchaoche.adapters.viewholder.MyMonthRepaymentViewHolder;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class MyMonthRepaymentAdapter extends BaseEmptyViewAdapter implements MyMonthRepaymentViewHolder.OnClickListener {

    public static final int TYPE_NORMAL = 10;
    private Context mContext;

    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder;
        // The context is captured from the parent while holders are created, which always happens
        // before any holder can report a click, so onClickPay has a context to start the activity
        // with.
        mContext = parent.getContext();
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_repayment, null, false);
            // Passing this makes the adapter's onClickPay and onCLickOrderDetail the targets of
            // the holder's clicks.
            viewHolder = new MyMonthRepaymentViewHolder(view, this);

        } else {
            viewHolder = super.onCreateViewTypeHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onClickPay() {
        mContext.startActivity(new Intent(mContext, PayOnlineActivity.class));
    }

    @Override
    public void onCLickOrderDetail() {

    }

}
