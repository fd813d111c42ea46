/*
 * Adds an empty-state row to RecyclerAdapter under its own view type. Subclasses send any view
 * type they don't handle to this onCreateViewTypeHolder.
 */
package com.tortalio.jchaoche.adapters;

import android.view.ViewGroup;

import com.tortalio.data.model.EmptyViewModel;
import com.tortalio.jchaoche.adapters.viewholder.EmptyViewHolder;
import com.tortalio.jchaoche.base.RecyclerAdapter;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

public class BaseEmptyViewAdapter extends RecyclerAdapter {

    private static final int TYPE_EMPTY = 10000;

    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return EmptyViewHolder.create(parent);
        }
        // Any other type returns null here, so each subclass builds holders for its own types.
        return null;
    }

    public void showEmptyView(EmptyViewModel emptyViewModel) {
        // addEmptyViewData does not refresh the list; this method also notifies a full data
        // change.
        addEmptyViewData(emptyViewModel);
        notifyDataSetChanged();
    }

    public void addEmptyViewData(EmptyViewModel emptyViewModel) {
        // While a row of this type exists, further calls add nothing.
        if (!isExistType(TYPE_EMPTY))
            addData(emptyViewModel, TYPE_EMPTY);
    }
}
