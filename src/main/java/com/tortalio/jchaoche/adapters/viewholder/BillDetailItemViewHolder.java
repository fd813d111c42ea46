/*
 * Shows one bill line item in a RecyclerView. onBind copies the item's time, amount and payment
 * method into the bound TextViews and turns its numeric project pay type into a fixed label. It
 * also makes the whole row report the item to the OnClickItemListener passed to the constructor.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.BillDetailBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class BillDetailItemViewHolder extends RecyclerViewHolder<BillDetailBean.YRDictionaryListBean> {

    @BindView(R.id.text_money_type)
    TextView mTextMoneyType;
    @BindView(R.id.text_time)
    TextView mTextTime;
    @BindView(R.id.text_money)
    TextView mTextMoney;
    @BindView(R.id.text_pay_type)
    TextView mTextPayType;
    private OnClickItemListener mOnClickItemListener;


    public BillDetailItemViewHolder(View itemView, OnClickItemListener onClickItemListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mOnClickItemListener = onClickItemListener;
    }

    @Override
    public void onBind(final BillDetailBean.YRDictionaryListBean data, int position) {
        mTextTime.setText(data.getTime());
        // The amount gets a yuan sign in front, and getSum() is appended by string concatenation,
        // so its own string form appears after the sign.
        mTextMoney.setText("￥" + data.getSum());
        mTextPayType.setText(data.getPaymentMethod());
        // Only codes 1, 2 and 3 set a label; any other code leaves mTextMoneyType with whatever
        // text it already had.
        switch (data.getProjectPayType()) {
            case 1:
                mTextMoneyType.setText("意向金");
                break;
            case 2:
                mTextMoneyType.setText("定金");
                break;
            case 3:
                mTextMoneyType.setText("租金");
                break;
        }
        // A new listener is attached on every bind and captures the final data parameter, so a
        // recycled row reports the item it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickItemListener.onClickItem(data);
            }
        });

    }

    /**
     * Callback for taps on a row; it receives the list item bound to that row.
     */
    public interface OnClickItemListener {
        void onClickItem(BillDetailBean.YRDictionaryListBean data);
    }

}
