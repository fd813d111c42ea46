/*
 * Shows the message screen: a bar sized to the status bar, two tappable rows for system and
 * customer-service messages, and a vertical list fed by HomeMessageAdapter. Once the view exists,
 * onViewCreated runs initView, which sizes the bar, then sets up the list, then fills it. Filling
 * must come last because it uses the adapter that the list setup creates.
 * MessageFragment_ViewBinding sets and clears the view fields, and it routes clicks on the two
 * rows to onClick.
 */
package com.tortalio.jchaoche.fragments.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.HomeMessageAdapter;
import com.tortalio.jchaoche.fragments.BaseFragment;
import com.tortalio.jchaoche.utils.DisplayUtils;

public class MessageFragment extends BaseFragment {
    /**
     * These fields are package-private so MessageFragment_ViewBinding can assign them. They become
     * null after its unbind, so use them only while the view is bound.
     */
    @BindView(R.id.view_fill_status_bar)
    View mViewFillStatusBar;
    @BindView(R.id.tv_system_message_detail)
    TextView mTvSystemMessageDetail;
    @BindView(R.id.layout_system_message)
    RelativeLayout mLayoutSystemMessage;
    @BindView(R.id.tv_customer_service_message)
    TextView mTvCustomerServiceMessage;
    @BindView(R.id.layout_customer_service)
    RelativeLayout mLayoutCustomerService;
    @BindView(R.id.recycler_view_message)
    RecyclerView mRecyclerViewMessage;

    private HomeMessageAdapter mHomeMessageAdapter;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Lei", "onResume:--->MessageFragment---> show!");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        setFillStatusBar();
        initRecyclerView();
        initData();
    }

    /**
     * Gives the filler view the full screen width and the status bar height, for example 1080 by
     * 72 pixels on such a screen. The LinearLayout params assume that view's parent is a
     * LinearLayout.
     */
    private void setFillStatusBar() {
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, statusBarHeight);
        mViewFillStatusBar.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        mRecyclerViewMessage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mHomeMessageAdapter = new HomeMessageAdapter();
        mRecyclerViewMessage.setAdapter(mHomeMessageAdapter);
    }

    /**
     * Adds seven TYPE_NORMAL entries, each a bare Object. It relies on initRecyclerView having
     * already created mHomeMessageAdapter.
     */
    private void initData() {
        mHomeMessageAdapter.addData(new Object(), HomeMessageAdapter.TYPE_NORMAL);
        mHomeMessageAdapter.addData(new Object(), HomeMessageAdapter.TYPE_NORMAL);
        mHomeMessageAdapter.addData(new Object(), HomeMessageAdapter.TYPE_NORMAL);
        mHomeMessageAdapter.addData(new Object(), HomeMessageAdapter.TYPE_NORMAL);
        mHomeMessageAdapter.addData(new Object(), HomeMessageAdapter.TYPE_NORMAL);
        mHomeMessageAdapter.addData(new Object(), HomeMessageAdapter.TYPE_NORMAL);
        mHomeMessageAdapter.addData(new Object(), HomeMessageAdapter.TYPE_NORMAL);
    }

    @OnClick({R.id.layout_system_message, R.id.layout_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_system_message:
                break;
            case R.id.layout_customer_service:
                break;
        }
    }
}
