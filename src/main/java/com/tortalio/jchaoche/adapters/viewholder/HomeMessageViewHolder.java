/*
 * Row holder for the home message list that keeps its layout as inflated and writes nothing to it
 * when bound.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.view.View;

import com.tortalio.jchaoche.base.RecyclerViewHolder;

/**
 * 包名：com.tortalio.jchaoche.adapters.viewholder
 * 描述：首页消息
 */
public class HomeMessageViewHolder extends RecyclerViewHolder<Object> {
    public HomeMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Object data, int position) {

    }
}
