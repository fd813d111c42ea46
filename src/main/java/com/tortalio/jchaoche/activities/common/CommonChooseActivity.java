/*
 * Shared list-picking screen. Subclasses fill in the setTagAndItemType and setTitle hooks, and
 * onCreate runs them before building a RecyclerView whose adapter receives mTag and mItemType.
 * Rows are supplied later through setData, and the back arrow only finishes the activity.
 */
package com.tortalio.jchaoche.activities.common;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.adapters.CommonChooseAdapter;
import com.tortalio.jchaoche.base.RecyclerView;

import java.util.List;

public class CommonChooseActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    public TextView mTextViewTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private CommonChooseAdapter mAdapter;
    /**
     * Default tag and item type handed to the adapter when setTagAndItemType leaves them
     * unchanged.
     */
    public String mTag = "";
    public int mItemType = 1;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_common_choose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initRecyclerView, because that is where mTag and mItemType are read to
        // construct the adapter.
        setTagAndItemType();
        initView();
        initRecyclerView();
    }

    public void setTagAndItemType() {

    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setTranslucentStatus();
        setStatusColor(R.color.gray);
        setTitle();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CommonChooseAdapter(mTag, mItemType);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Relies on onCreate having created mAdapter. If this is called earlier, mAdapter is still
     * null and the call throws a NullPointerException.
     */
    public void setData(List<CommonKeyValueBean> commonKeyValueBeen) {
        mAdapter.addDataList(commonKeyValueBeen, 10);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Empty hook called from initView during onCreate. Overriding it is the way to set the title
     * text.
     */
    public void setTitle() {

    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
}
