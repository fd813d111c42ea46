/*
 * Lists selectable options in normal rows (type 10), plus the base empty row. The constructor's
 * item type picks one of two row layouts. Tapping a row posts an EventTypeBean holding this
 * adapter's tag and the tapped bean on the default EventBus, so subscribers can tell which list
 * the choice came from.
 */
package com.tortalio.jchaoche.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.viewholder.CommonViewHolder;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class CommonChooseAdapter extends BaseEmptyViewAdapter {

    public static final int TYPE_NORMAL = 10; //普通类型
    private String mTag = "";
    private int mItemType = 0;


    /**
     * An itemType of 1 selects the item_common_choose_more layout; any other value selects
     * item_common_choose.
     */
    public CommonChooseAdapter(String tag, int itemType) {
        mTag = tag;
        mItemType = itemType;
    }


    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder mHolder = null;
        if (viewType == TYPE_NORMAL) {
            View mCommonView;
            if (mItemType == 1) {
                mCommonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_choose_more, null, false);
            } else {
                mCommonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_choose, null, false);
            }
            mHolder = new CommonViewHolder(mCommonView);
        } else {
            mHolder = super.onCreateViewTypeHolder(parent, viewType);
        }
        return mHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CommonViewHolder) {
            // Rows with a CommonViewHolder are assumed to hold a CommonKeyValueBean at this
            // position; any other item would fail the cast.
            final CommonKeyValueBean bean = (CommonKeyValueBean) getItem(position);
            ((CommonViewHolder) holder).onBind(bean, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventTypeBean(mTag, bean));
                }
            });
        }
        // The base binding runs after the tap handler is set, and it is the only binding for other
        // rows such as the empty one.
        super.onBindViewHolder(holder, position);
    }


}
