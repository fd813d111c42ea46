/*
 * Lists bills as month header rows (type 10) and bill detail rows (type 11), plus the base empty
 * row. Detail rows report taps back to this adapter, which opens BillDetailActivity and passes the
 * tapped item under the "billDetail" extra.
 */
package com.tortalio.jchaoche.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.me.BillDetailActivity;
import com.tortalio.jchaoche.adapters.viewholder.BillDetailItemViewHolder;
import com.tortalio.jchaoche.adapters.viewholder.BillDetailMonthViewHolder;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class BillDetailAdapter extends BaseEmptyViewAdapter implements BillDetailItemViewHolder.OnClickItemListener {


    public static final int TYPE_MONTH = 10;
    public static final int TYPE_DETAIL = 11;
    private Context mContext;


    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder mHolder = null;
        // The context is cached whenever any holder is made; onClickItem uses it, and a click
        // needs an existing holder.
        mContext = parent.getContext();

        if (viewType == TYPE_MONTH) {
            View mMonthItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_month,
                    parent, false);
            mHolder = new BillDetailMonthViewHolder(mMonthItemView);
        } else if (viewType == TYPE_DETAIL) {
            View mBillDetailItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_detail,
                    parent, false);
            // Passing the adapter as the listener is how row taps reach onClickItem.
            mHolder = new BillDetailItemViewHolder(mBillDetailItemView, this);
        } else {
            // The empty-state row comes from the base adapter.
            mHolder = super.onCreateViewTypeHolder(parent, viewType);
        }

        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All binding, including for month and detail rows, is left to the base adapter.
        super.onBindViewHolder(holder, position);

    }


    @Override
    public void onClickItem(BillDetailBean.YRDictionaryListBean billDetail) {
        Intent mIntent = new Intent(mContext, BillDetailActivity.class);
        // The bean goes into the intent as an extra, so its type has to be Serializable or
        // Parcelable for this overload to apply.
        mIntent.putExtra("billDetail", billDetail);
        mContext.startActivity(mIntent);
    }
}
