/*
 * Shows a month header in the bill list by writing BillDetailBean.getYears() into a single
 * TextView; it binds the whole bean rather than one of its list items.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class BillDetailMonthViewHolder extends RecyclerViewHolder<BillDetailBean> {

    @BindView(R.id.tv_month)
    TextView mTextMonth;


    public BillDetailMonthViewHolder(View itemView) {

        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void onBind(BillDetailBean data, int position) {

        mTextMonth.setText(data.getYears());

    }
}
