/*
 * Base row holder whose subclasses fill the row in onBind; the two-argument constructor also makes
 * the whole row clickable through the given listener.
 */
package com.tortalio.jchaoche.base;

import android.view.View;

public abstract class RecyclerViewHolder<R> extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public RecyclerViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        itemView.setOnClickListener(onClickListener);
    }

    /**
     * Fills the row with data; position is the row's adapter position.
     */
    public abstract void onBind(R data, int position);

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
