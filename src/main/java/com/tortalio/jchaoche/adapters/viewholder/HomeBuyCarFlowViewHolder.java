/*
 * Holds a row whose content is fixed in its layout; onBind ignores its data and does nothing.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;

import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class HomeBuyCarFlowViewHolder extends RecyclerViewHolder<Object> {

    public HomeBuyCarFlowViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Object data, int position) {

    }
}
