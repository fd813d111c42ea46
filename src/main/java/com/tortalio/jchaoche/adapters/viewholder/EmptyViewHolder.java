/*
 * Shows an empty-state row with an image and a message taken from an EmptyViewModel; instances
 * come only from create(), because the constructor is private.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortalio.data.model.EmptyViewModel;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class EmptyViewHolder extends RecyclerViewHolder<EmptyViewModel> {

    @BindView(R.id.iv_item_alertpic)
    public ImageView alertIv;

    @BindView(R.id.tv_item_alertcontent)
    public TextView alertTv;

    /**
     * Inflates item_empty_view with attachToRoot false, so the parent supplies only layout params
     * and the RecyclerView attaches the view itself.
     */
    public static EmptyViewHolder create(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_empty_view, viewGroup, false);
        return new EmptyViewHolder(view);
    }

    private EmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(EmptyViewModel emptyViewModel, int position) {
        // getEmptyImage() is used as a drawable resource id.
        alertIv.setImageResource(emptyViewModel.getEmptyImage());
        alertTv.setText(emptyViewModel.getEmptyString());
    }
}
