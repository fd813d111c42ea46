/*
 * Shows the user's orders in a pull-to-refresh, load-more list, paged through an
 * OrderListPresenter eight at a time. Every request goes through loadData, which records the page
 * asked for. The success callback adopts that page, clears the adapter for page 1 and appends
 * otherwise, and enables load-more only while the result reports more pages. Tapping an order
 * opens its detail screen, a "refreshOrderList" event reloads page 1, and both the on-screen back
 * button and system back return to the main screen.
 */
package com.tortalio.jchaoche.activities.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.EmptyViewModel;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.Order;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.activities.MainActivity;
import com.tortalio.jchaoche.activities.car.OrderInfoDetailActivity;
import com.tortalio.jchaoche.adapters.MyOrderAdapter;
import com.tortalio.jchaoche.adapters.viewholder.MyOrderViewHolder;
import com.tortalio.jchaoche.base.RecyclerView;
import com.tortalio.jchaoche.presenter.order.IOrderListView;
import com.tortalio.jchaoche.presenter.order.OrderListPresenter;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.car.OrderModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的单
 */
public class MyOrderActivity extends BaseActivity implements MyOrderViewHolder.OrderDetailListener,IOrderListView {

    @BindView(R.id.image_order_back)
    ImageView mImageOrderBack;
    @BindView(R.id.recycler_view_order)
    RecyclerView mRecyclerViewOrder;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private MyOrderAdapter mMyOrderAdapter;
    private OrderListPresenter mOrderListPresenter;
    /**
     * Passed as a string to the presenter together with the numeric page.
     */
    private String mPageSize = "8";
    /**
     * The last page shown, counted from 1. Page 1 replaces the list instead of extending it.
     */
    private int mCurrentPage = 1;
    /**
     * The page asked for last; it becomes mCurrentPage only when it arrives.
     */
    private int mLoadingPage = 1;

    @Override
    public int getContentViewLayout() {
        return  R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        initPresenter();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // 设置下拉刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               // 重置到第一页
                // 执行加载数据
                loadData(1);
            }
        });
        // 设置加载更多监听
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // 执行加载数据: the page after the last one shown
                loadData(mCurrentPage + 1);
            }
        });
    }

    private void initPresenter() {
        mOrderListPresenter = new OrderListPresenter(new OrderModule(), this);
        // The first request is sent as soon as the presenter exists, starting from page 1.
        loadData(mCurrentPage);
    }

    private void loadData(int currentPage) {
        // Recording the page here lets the success callback know which page it answers. For
        // example, with page 2 shown, load-more asks for 3, and mCurrentPage becomes 3 only when
        // page 3 arrives; if no success comes, the next load-more asks for 3 again.
        mLoadingPage = currentPage;
        // 执行加载数据
        mOrderListPresenter.getOrderList(mPageSize,currentPage);
    }

    private void initRecyclerView() {
        mRecyclerViewOrder.setLayoutManager(new LinearLayoutManager(MyOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        mMyOrderAdapter = new MyOrderAdapter();
        mRecyclerViewOrder.setAdapter(mMyOrderAdapter);
        // 设置条目监听
        mMyOrderAdapter.setOnClickOrderListener(this);
    }

    @OnClick({R.id.image_order_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_order_back:
                backToMain();
                break;
        }
    }
    // 设置点击条目回掉
    @Override
    public void onClickOrderDetail(Order order) {
        // The whole Order goes under the "Order" extra, so Order must be Serializable or
        // Parcelable for putExtra to accept it.
        Intent intent = new Intent(this, OrderInfoDetailActivity.class);
        intent.putExtra("Order",order);
        startActivity(intent);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void showProgressBar() {
        LoadingProgressDialog.show(this);
    }

    @Override
    public void hideProgressBar() {
        LoadingProgressDialog.dismissDialog();
        // Both finish calls run whenever the presenter hides progress, whichever gesture started
        // the request, so neither indicator is left spinning.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
    }

    @Override
    public void getOrderListSuccess(DataListResult<Order> orderDataListResult) {
        mCurrentPage = mLoadingPage;
        // hasMore decides whether a further load-more gesture is offered. After the last page the
        // footer stays disabled until a later result reports more.
        mRefreshLayout.setEnableLoadmore(orderDataListResult.hasMore());
        // Page 1 replaces the list, whether it comes from the first load, a pull-down or the
        // refresh event; later pages append.
        if (mCurrentPage == 1){
            mMyOrderAdapter.clear();
        }
        if (orderDataListResult.getDataList() != null && orderDataListResult.getDataList().size() > 0){
            // 10: order item type
            mMyOrderAdapter.addDataList(orderDataListResult.getDataList(), 10);
        }else if (mCurrentPage == 1) {
            // Page 1 with no orders gets the empty-state row, the only row after the clear above.
            mMyOrderAdapter.addEmptyViewData(new EmptyViewModel(R.mipmap.icon_no_data,R.string.no_order_data));
        }
        mMyOrderAdapter.notifyDataSetChanged();

    }
    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        // Events with any other tag get only the base class's handling above.
        if(eventType.getTag().equals("refreshOrderList")){
            loadData(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // System back goes to the main screen the same way the on-screen back button does, instead
        // of just finishing.
        backToMain();
    }
    private void backToMain() {
        Intent intent = new Intent(MyOrderActivity.this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the back stack to the front
        // and closes the activities above it, and finish also closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
