/*
 * Backs an expandable list in which each CommodityPaymentBean is one group and each entry of its
 * monthly repayment list is one child row. Both row kinds recycle their views by keeping a holder
 * in the view's tag, so each bind only overwrites fields. Group rows show the commodity name and
 * icon and forward taps to an OnClickOrderItem listener with the group position. Child rows render
 * term number, amount, time range and a payment state message.
 */
package com.tortalio.jchaoche.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.CommodityPaymentBean;
import com.tortalio.data.model.MonthPaymentBean;
import com.tortalio.jchaoche.R;

import java.util.List;

public class MothPaymentAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Kept by reference, and group and child counts are read from it on every call, so it must not
     * be null and no group may have a null repayment list.
     */
    private List<CommodityPaymentBean> mDataList;
    private final LayoutInflater mLayoutInflater;
    public OnClickOrderItem mOnClickOrderItemListener;

    public MothPaymentAdapter(Context context, List<CommodityPaymentBean> dateList) {
        mContext = context;
        mDataList = dateList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return mDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDataList.get(groupPosition).getMonthRepaymentList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataList.get(groupPosition).getMonthRepaymentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so a child id is only unique
        // within its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_month_payment_group, null);
            viewHolder = new GroupViewHolder(convertView);
            // Storing the holder in the tag lets a recycled convertView skip inflation and the id
            // lookups in the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.mTextGroup.setText(mDataList.get(groupPosition).getCommodityName());
        // An icon resource of 0 means none was set, so the closed icon is shown instead.
        viewHolder.mLeftIcon.setImageResource(mDataList.get(groupPosition).getIconRes() == 0 ? R.mipmap.icon_close : mDataList.get(groupPosition).getIconRes());
        // Hiding the divider on the first group leaves separators only between groups, for example
        // above groups 1 and 2 but not group 0.
        if (groupPosition == 0) {
            viewHolder.mViewDivider.setVisibility(View.GONE);
        } else {
            viewHolder.mViewDivider.setVisibility(View.VISIBLE);
        }
        // A fresh listener is built on every bind and captures the current groupPosition, so a
        // recycled row reports the group it now shows rather than the one it was inflated for.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.left_icon:
                    case R.id.text_group:
                        // The listener field is used without a null check, so
                        // setOnClickOrderItemListener must be called before any group row can be
                        // tapped.
                        mOnClickOrderItemListener.onClickBillDetail(groupPosition);
                        break;
                    case R.id.right_icon:
                        mOnClickOrderItemListener.onClickOrderDetail(groupPosition);
                        break;
                }
            }
        };
        viewHolder.mTextGroup.setOnClickListener(clickListener);
        viewHolder.mLeftIcon.setOnClickListener(clickListener);
        viewHolder.mRightIcon.setOnClickListener(clickListener);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.layout_month_payment_child, null);
            viewHolder = new ChildViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        MonthPaymentBean monthPaymentBean = mDataList.get(groupPosition).getMonthRepaymentList().get(childPosition);
        // For a term number of 3 this reads 第3期.
        viewHolder.mTextTerm.setText("第" + monthPaymentBean.getTerm_preNum() + "期");
        // The repayment amount is shown after a yuan sign, for example ￥1200 for a value of 1200.
        viewHolder.mTextMoney.setText("￥" + monthPaymentBean.getPlan_repay_benxi());
        viewHolder.mTextTime.setText("" + monthPaymentBean.getRepaymentTimeRange());
        int termState = monthPaymentBean.getCurrentTermState();
        // 2: paid, 1: awaiting payment
        if (termState == 2) {
            viewHolder.mTextState.setText("已缴纳");
        } else {
            if (termState == 1) {
                // The due date from getPlan_repay_date is placed between the fixed prefix and
                // suffix of the message.
                viewHolder.mTextState.setText("请在" + monthPaymentBean.getPlan_repay_date() + "前完成缴纳");

            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setOnClickOrderItemListener(OnClickOrderItem mOnClickOrderItemListener) {
        this.mOnClickOrderItemListener = mOnClickOrderItemListener;
    }


    class GroupViewHolder {
        @BindView(R.id.left_icon)
        ImageView mLeftIcon;
        @BindView(R.id.text_group)
        TextView mTextGroup;
        @BindView(R.id.right_icon)
        ImageView mRightIcon;
        @BindView(R.id.view_divider)
        View mViewDivider;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {
        @BindView(R.id.text_term)
        TextView mTextTerm;
        @BindView(R.id.text_state)
        TextView mTextState;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.text_money)
        TextView mTextMoney;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks receive the group position, not a child position.
     */
    public interface OnClickOrderItem {
        void onClickOrderDetail(int position);

        void onClickBillDetail(int position);
    }
}
