/*
 * Shows one text option of a pop-up list with a checkbox. The checked state comes from a map keyed
 * by row position, which the caller passes in and keeps the reference to. A tap on the row reports
 * the option's text and position to the ItemClickListener given at construction.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

import java.util.HashMap;

/**
 * popwindow item
 */

public class ItemPopWindowViewHolder extends RecyclerViewHolder<String> {
    private final TextView mTvPopWindow;
    private final CheckBox mCheckBox;
    private View mView;
    /**
     * The caller's map is kept by reference, so changes the caller makes after construction are
     * seen on the next bind.
     */
    private HashMap<Integer, Boolean> mStateStatus;

    public ItemPopWindowViewHolder(View itemView, final ItemClickListener itemClickListener, HashMap<Integer, Boolean> statusMap) {
        super(itemView);
        this.mView = itemView;
        this.mItemClickListener = itemClickListener;
        mTvPopWindow = ((TextView) findViewById(R.id.text_pop_window));
        mCheckBox = (CheckBox) findViewById(R.id.checkbox);
        mStateStatus = statusMap;

    }

    @Override
    public void onBind(final String data, final int position) {

        mTvPopWindow.setText(data);
        // An empty map means no states are tracked, and the checkbox is left untouched. Otherwise
        // the map must hold an entry for this position, since its value is unboxed into
        // setChecked.
        if (mStateStatus.size() > 0) {
            Boolean isChecked = mStateStatus.get(position);
            mCheckBox.setChecked(isChecked);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener from the constructor is called without a null check, so a non-null
                // one must be passed in.
                mItemClickListener.onClickItem(data, position);
            }
        });
    }

    ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onClickItem(String data, int position);
    }
}
