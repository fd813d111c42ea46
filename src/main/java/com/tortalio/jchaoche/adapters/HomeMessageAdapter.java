/*
 * Lists home messages in normal rows (type 10) built from item_home_message, plus the base empty
 * row; all binding is done by the base adapter.
 */
package com.tortalio.jchaoche.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.viewholder.HomeMessageViewHolder;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class HomeMessageAdapter extends BaseEmptyViewAdapter {

    public static final int TYPE_NORMAL = 10;


    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder mHolder = null;
        if (viewType == TYPE_NORMAL) {
            View mMessageItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_message,
                    null, false);
            mHolder = new HomeMessageViewHolder(mMessageItemView);
        } else {
            // Types other than normal, such as the empty row, are built by the base adapter.
            mHolder = super.onCreateViewTypeHolder(parent, viewType);
        }
        return mHolder;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);
    }
}
