/*
 * Shows a full-width popup holding a vertical RecyclerView of strings, with each row drawn by
 * ItemPopWindowViewHolder. The popup, its adapter and every holder share one map from position to
 * checked state, mStateStatus, and one click listener. changData refills the adapter and, until
 * the first click, resets every position to unchecked. A click marks that position checked, stores
 * its text and sets hasCheckedItem, after which changData no longer resets the map.
 * setOnCheckItemListener must be called before the first click, because each click is forwarded to
 * it without a null check.
 */
package com.tortalio.jchaoche.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.viewholder.ItemPopWindowViewHolder;
import com.tortalio.jchaoche.base.RecyclerAdapter;
import com.tortalio.jchaoche.base.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 弹出框CheckList
 */

public class CheckedListPopWindow extends PopupWindow {

    /**
     * View type passed with every row in changData; onCreateViewTypeHolder builds the checkable
     * row only for this value.
     */
    private static final int TYPE_NORMAL = 1;

    private Context mContext;
    private List<String> mDataList;

    private RecyclerView mRecyclerViewPop;
    private CheckListPopAdapter mCheckListPopAdapter;

    public CheckedListPopWindow(Context context)
    {
        super(context);
        mContext = context;
        initView();
    }

    private CheckItemListener mCheckItemListener;

    private void initView()
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.check_list_pop, null);
        // 设置SelectPicPopupWindow的View
        setContentView(view);
        // 设置SelectPicPopupWindow弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗口的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        setFocusable(true);
        // A background drawable is set so that, together with setOutsideTouchable below, a touch
        // outside the popup dismisses it.
        setBackgroundDrawable(new BitmapDrawable());

        //设置外部点击消失
        setOutsideTouchable(true);
        mRecyclerViewPop = (RecyclerView) view.findViewById(R.id.recycler_pop);
        mRecyclerViewPop.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mCheckListPopAdapter = new CheckListPopAdapter();
        mRecyclerViewPop.setAdapter(mCheckListPopAdapter);
    }


    /**
     * Replaces all rows with data. Example: three strings on a fresh popup set entries 0, 1 and 2
     * to false. Once an item has been clicked, positions keep any true entries they already had,
     * even if the new list is shorter.
     */
    public void changData(List<String> data)
    {
        mCheckListPopAdapter.clear();
        mCheckListPopAdapter.addDataList(data, TYPE_NORMAL);

            if(!hasCheckedItem){
            for (int i = 0; i < data.size(); i++){
                mCheckListPopAdapter.mStateStatus.put(i, false);
            }
        }
        mCheckListPopAdapter.mStateStatus.size();
        mCheckListPopAdapter.notifyDataSetChanged();

    }


    /**
     * The map is passed by reference to every holder this adapter creates, so a holder and the
     * popup read and write the same checked states.
     */
    class CheckListPopAdapter extends RecyclerAdapter
    {
        public HashMap<Integer, Boolean> mStateStatus = new HashMap<>();

        public CheckListPopAdapter() {}

        @Override
        public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType)
        {
            switch (viewType)
            {
                case TYPE_NORMAL:
                    return new ItemPopWindowViewHolder(LayoutInflater.
                            from(parent.getContext()).
                            inflate(R.layout.item_pop_window, parent, false), checkItemListener, mStateStatus);
            }
            // Any other view type falls back to the base adapter's holder creation.
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            super.onBindViewHolder(holder, position);
        }
    }


    //记住check条目的信息
    private String checkInfo = "";
    /**
     * Click handler shared by all rows: it forwards to the outside listener first, then records
     * the checked position and its text.
     */
    private ItemPopWindowViewHolder.ItemClickListener checkItemListener = new ItemPopWindowViewHolder.ItemClickListener()
    {
        @Override
        public void onClickItem(String data, int position)
        {
            mCheckItemListener.onCheckItem(data, position);
            //将选择过的选项状态记住
            mCheckListPopAdapter.mStateStatus.put(position, true);
            checkInfo = data;
            hasCheckedItem = true;
        }
    };

    public void setOnCheckItemListener(CheckItemListener checkItemListener)
    {
        mCheckItemListener = checkItemListener;
    }

    public interface CheckItemListener {
        void onCheckItem(String data, int position);
    }

    /**
     * Set on the first click and never cleared here, so it stays true for the life of this popup.
     */
    private boolean hasCheckedItem  = false;
}
