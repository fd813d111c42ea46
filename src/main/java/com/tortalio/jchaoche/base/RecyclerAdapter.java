package com.tortalio.jchaoche.base;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter holding rows of any kind: each row is an item together with its view type, kept in two
 * parallel lists. None of the data methods notify; callers call notifyDataSetChanged.
 */
public abstract class RecyclerAdapter
        extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {

    private final List<Object> mDataList = new ArrayList<>();
    private final List<Integer> mTypeList = new ArrayList<>();

    public abstract RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewTypeHolder(parent, viewType);
    }

    /**
     * The holder gets the row's item and its adapter position.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        ((RecyclerViewHolder) holder).onBind(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mTypeList.get(position);
    }

    public Object getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * Appends one row, even when data is a list.
     */
    public void addData(Object data, int type) {
        mDataList.add(data);
        mTypeList.add(type);
    }

    public void addData(int index, Object data, int type) {
        mDataList.add(index, data);
        mTypeList.add(index, type);
    }

    /**
     * Appends every element of the list as its own row.
     */
    public void addDataList(List<?> dataList, int type) {
        for (Object data : dataList) {
            addData(data, type);
        }
    }

    public void removeByType(int type) {
        for (int i = mTypeList.size() - 1; i >= 0; i--) {
            if (mTypeList.get(i) == type) {
                mDataList.remove(i);
                mTypeList.remove(i);
            }
        }
    }

    public boolean isExistType(int type) {
        return mTypeList.contains(type);
    }

    public void clear() {
        mDataList.clear();
        mTypeList.clear();
    }
}
