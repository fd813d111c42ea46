/*
 * Builds the home tab: a vertical list driven by a HomeAdapter, with banner, choose and
 * car-process rows and car rows inserted between them, under a toolbar that fades in as the list
 * scrolls. Once the views are set up, two presenters are created and asked for cars and banners.
 * They answer through the ICarView and IHomeBannerView callbacks, which replace adapter rows by
 * type and position. Pull-to-refresh repeats the car request, and repeats the banner request only
 * until one banner load has succeeded.
 */
package com.tortalio.jchaoche.fragments.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.DoubleBean;
import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.car.SearchCarByBrandOrModelActivity;
import com.tortalio.jchaoche.adapters.HomeAdapter;
import com.tortalio.jchaoche.fragments.BaseFragment;
import com.tortalio.jchaoche.presenter.car.CarListPresenter;
import com.tortalio.jchaoche.presenter.car.ICarView;
import com.tortalio.jchaoche.presenter.home.BannerPresenter;
import com.tortalio.jchaoche.presenter.home.IHomeBannerView;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.car.CarModule;
import com.tortalio.module.home.HomeBannerModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements ICarView, IHomeBannerView {
    @BindView(R.id.button_search_car)
    TextView mButtonSearchCar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_fill_status_bar)
    View mViewFillStatusBar;
    @BindView(R.id.tool_bar_home)
    Toolbar mToolBarHome;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private CarListPresenter mCarListPresenter;
    private BannerPresenter mBannerPresenter;
    private HomeAdapter mHomeAdapter;

    /**
     * Running total of vertical scroll distance in pixels, built from each dy; it is never reset,
     * so it follows the list's offset from the top.
     */
    private int mSlideY;
    /**
     * Scroll distance over which the toolbar and status-bar filler go from transparent to opaque.
     */
    private int mSlideHeight = 700;

    // banner data, starts with a placeholder entry until the real list is loaded
    private List<HomeBannerBean> mBannerList = new ArrayList<>();

    /**
     * Set once a non-empty banner list arrives; after that, refreshes fetch only cars.
     */
    private boolean isLoadBannerSuccess = false;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before the presenters so the adapter and refresh layout exist before
        // any presenter callback reaches them.
        initView();
        initPresenter();
    }

    private void initPresenter() {
        mCarListPresenter = new CarListPresenter(new CarModule(), this);
        mBannerPresenter = new BannerPresenter(new HomeBannerModule(), this);

        loadCarData();
    }

    private void loadCarData() {
        // The car list is requested with fixed arguments; the banner request follows only while no
        // banner load has succeeded.
        mCarListPresenter.getCarCommodityList("", "1", "", "", "8", "1");
        if (!isLoadBannerSuccess) {
            mBannerPresenter.getBannerUrlList();
        }
    }

    private void initView() {
        setFillStatusBar();
        initRecyclerView();
        initRefreshLayout();
        initData();
    }

    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled; the list does not page.
        mSmartRefreshLayout.setEnableLoadmore(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                loadCarData();
            }
        });
    }

    /**
     * Puts one empty banner entry in place, unless banners are already loaded, so the 101 row
     * exists before any network result. The
     * order 101, 102, 104 matters because car rows go in at index 2, between the 102 and 104
     * items.
     */
    private void initData() {
        if (mBannerList.isEmpty()) {
            mBannerList.add(new HomeBannerBean());
        }
        mHomeAdapter.addData(mBannerList, HomeAdapter.TYPE_BANNER);
        mHomeAdapter.addData(new Object(), HomeAdapter.TYPE_CHOOSE);
        mHomeAdapter.addData(new Object(), HomeAdapter.TYPE_CAR_PROCESS);
        mHomeAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mHomeAdapter = new HomeAdapter();
        mRecyclerView.setAdapter(mHomeAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // follows the list position.
                mSlideY = mSlideY + dy;
                if (mSlideY <= 0) {
                    // At or above the top, both bars are fully transparent.
                    mViewFillStatusBar.setBackgroundColor(Color.argb(0, 248, 122, 59));
                    mToolBarHome.setBackgroundColor(Color.argb(0, 248, 122, 59));
                } else if (mSlideY > 0 && mSlideY <= mSlideHeight) {
                    // Alpha grows linearly with distance: at mSlideY 350 the scale is 0.5, alpha
                    // is 127.5 and the cast gives 127; past 700 the opaque branch below applies
                    // instead.
                    float scale = (float) mSlideY / mSlideHeight;
                    float alpha = (255 * scale);
                    mViewFillStatusBar.setBackgroundColor(Color.argb((int) alpha, 248, 122, 59));
                    mToolBarHome.setBackgroundColor(Color.argb((int) alpha, 248, 122, 59));
                } else {
                    mViewFillStatusBar.setBackgroundColor(Color.argb(255, 248, 122, 59));
                    mToolBarHome.setBackgroundColor(Color.argb(255, 248, 122, 59));
                }
            }
        });
    }

    private void setFillStatusBar() {
        // Gives the filler view the status bar's height and the full screen width; the params are
        // RelativeLayout ones, matching the parent this view has in the layout.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, statusBarHeight);
        mViewFillStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showProgressBar() {
        LoadingProgressDialog.show(getContext());
    }

    @Override
    public void hideProgressBar() {
        LoadingProgressDialog.dismissDialog();
        // Also ends the pull-to-refresh animation, so a refresh stops once a presenter hides its
        // progress.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void getCarCommoditySuccess(DataListResult<CarCommodityBean> dataListResult) {
        if (dataListResult != null && dataListResult.getDataList().size() > 0) {
            // Old car rows go first so that a refresh replaces them instead of stacking new ones
            // beneath.
            mHomeAdapter.removeByType(HomeAdapter.TYPE_CAR_INTRODUCE);
            List<CarCommodityBean> carCommodityBeanList = dataListResult.getDataList();
            // An odd last car is dropped so every row holds a full pair; this changes the list
            // returned by getDataList.
            if(carCommodityBeanList.size()%2!=0){
                carCommodityBeanList.remove(carCommodityBeanList.size()-1);
            }
            // Pairs are taken from the end and each is inserted at index 2, so later inserts push
            // earlier ones down and the final order matches the source: with 4 cars, i=0 puts cars
            // 2 and 3 at index 2, then i=1 puts cars 0 and 1 at index 2 above them.
            for (int i = 0; i < carCommodityBeanList.size() / 2; i++) {
                DoubleBean doubleBean = new DoubleBean();
                doubleBean.setLeftBean(carCommodityBeanList.get(carCommodityBeanList.size() - i * 2 - 2));
                doubleBean.setRightBean(carCommodityBeanList.get(carCommodityBeanList.size() - i * 2 - 1));
                mHomeAdapter.addData(2, doubleBean, HomeAdapter.TYPE_CAR_INTRODUCE);
            }
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.button_search_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_search_car:
                startActivity(new Intent(getActivity(), SearchCarByBrandOrModelActivity.class));
                break;
        }
    }

    @Override
    public void getBannerListSuccess(DataListResult<HomeBannerBean> mDataList) {
        // An empty banner list leaves the placeholder row and the flag unchanged, so the next
        // refresh asks again.
        if (mDataList.getDataList().size() > 0) {
            isLoadBannerSuccess = true;
            // mBannerList is one list object that is cleared and refilled, and the old banner item
            // is removed before the list is added again at the top.
            mHomeAdapter.removeByType(HomeAdapter.TYPE_BANNER);
            mBannerList.clear();
            mBannerList.addAll(mDataList.getDataList());
            // Inserting at index 0 keeps the banner row first, above the choose row and the car
            // rows.
            mHomeAdapter.addData(0, mBannerList, HomeAdapter.TYPE_BANNER);
        }
        mHomeAdapter.notifyDataSetChanged();
    }
}
