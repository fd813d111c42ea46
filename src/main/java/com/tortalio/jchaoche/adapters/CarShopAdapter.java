/*
 * Builds store rows for BaseEmptyViewAdapter. View type TYPE_NORMAL inflates item_car_shop into a
 * CarShopViewHolder, and any other type is handed to the parent class.
 */
package com.tortalio.jchaoche.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.viewholder.CarShopViewHolder;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

/**
 * Pick-up store list. Rows of TYPE_NORMAL hold a CarStoreBean; a tap on one posts it as "carStore".
 */
public class CarShopAdapter extends BaseEmptyViewAdapter {
    public static final int TYPE_NORMAL = 10;

    @Override
    public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder;
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params, while leaving the attaching to the RecyclerView.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_shop, parent, false);
            viewHolder = new CarShopViewHolder(view);
        } else {
            viewHolder = super.onCreateViewTypeHolder(parent, viewType);
        }
        return viewHolder;
    }
}
