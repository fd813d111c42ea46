/*
 * Shows a paged list of car listings with brand and first-payment filters. onViewCreated runs
 * initView (status bar spacer, list, refresh listeners) and then initPresenter, which sends the
 * first request and starts a refresh. Refresh and load-more gestures set mCurrentPage and call
 * loadData, and the presenter answers through the ICarView callbacks, where getCarCommoditySuccess
 * replaces the list on page 1 and appends on later pages. Tapping the brand or first-payment
 * header toggles checkBrandState or checkPriceState, and these flags show or hide one shared
 * ChooseCarBrandFragment panel in the container. Filter choices arrive as tagged events in
 * HandleEventChild, which updates the filter fields and reloads from page 1.
 */
package com.tortalio.jchaoche.fragments.car;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.EmptyViewModel;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.car.ApplyMoreCarActivity;
import com.tortalio.jchaoche.activities.car.SearchCarByBrandOrModelActivity;
import com.tortalio.jchaoche.adapters.HomeChooseCarAdapter;
import com.tortalio.jchaoche.base.RecyclerView;
import com.tortalio.jchaoche.fragments.BaseFragment;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;
import com.tortalio.jchaoche.presenter.car.CarListPresenter;
import com.tortalio.jchaoche.presenter.car.ICarView;
import com.tortalio.jchaoche.utils.DisplayUtils;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.car.CarModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

/**
 * 车列表
 */

public class CarFragment extends BaseFragment implements ICarView {

    @BindView(R.id.view_fill_status_bar)
    View mViewFillStatusBar;
    @BindView(R.id.button_search_car)
    Button mButtonSearchCar;
    @BindView(R.id.text_view_question)
    TextView mTextViewQuestion;
    @BindView(R.id.tv_brand)
    TextView mTvBrand;
    @BindView(R.id.tv_icon_brand)
    TextView mTvIconBrand;
    @BindView(R.id.layout_brand)
    RelativeLayout mLayoutBrand;
    @BindView(R.id.layout_first_pay)
    RelativeLayout mLayoutFirstPay;
    @BindView(R.id.recycler_view_choose_car)
    RecyclerView mRecyclerViewChooseCar;
    @BindView(R.id.tv_first_pay)
    TextView mTvFirstPay;
    @BindView(R.id.tv_icon_pay)
    TextView mTvIconPay;
    @BindView(R.id.frameLayout_container)
    RelativeLayout mFrameLayoutContainer;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * After a header tap at most one of these is true, because each tap flips its own flag and
     * clears the other. Both the header colors and the panel's visibility follow these flags.
     */
    private boolean checkBrandState = false;
    private boolean checkPriceState = false;
    /**
     * Created on first use and afterwards only shown or hidden, never removed.
     */
    private ChooseCarBrandFragment mChooseCarBrandFragment;
    /**
     * Opened by addFragment and committed by showOrHideFragment, so the two must be called as a
     * pair and in that order.
     */
    private FragmentTransaction mFragmentTransaction;
    private HomeChooseCarAdapter mAdapter;
    /**
     * Page numbers start at 1, and page 1 means the list is replaced rather than appended.
     */
    private int mCurrentPage = 1;
    private String mPageSize = "6";
    /**
     * Payment range and brand filters are set from HandleEventChild and sent by loadData. They
     * start empty, like the blank arguments of the first request.
     */
    private String mMinPayment = "";
    private String mMaxPayment = "";
    private String mCarBrandName = "";
    private CarListPresenter mCarListPresenter;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_car;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPresenter();
    }

    private void initPresenter() {
        mCarListPresenter = new CarListPresenter(new CarModule(), this);
        // The first request uses blank filters directly. autoRefresh then fires onRefresh, which
        // requests page 1 again through loadData.
        mCarListPresenter.getCarCommodityList("", "", "", "", mPageSize, mCurrentPage + "");
        mSmartRefreshLayout.autoRefresh();
    }

    private void initView() {
        setFillStatusBar();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, so getCarCommoditySuccess appends because
                // the page is no longer 1.
                mCurrentPage++;
                loadData();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the next success clear the adapter before it adds
                // rows.
                mCurrentPage = 1;
                loadData();
            }
        });
    }

    private void initRecyclerView() {
        // Replaces the vertical layout manager that the custom RecyclerView set in its own init
        // with an equivalent one.
        mRecyclerViewChooseCar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new HomeChooseCarAdapter();
        mRecyclerViewChooseCar.setAdapter(mAdapter);
    }

    public void loadData() {
        // Arguments are the brand, a fixed "0", then max before min payment, the page size and the
        // page number, all as strings.
        mCarListPresenter.getCarCommodityList(mCarBrandName, "0", mMaxPayment, mMinPayment, mPageSize, mCurrentPage + "");
    }

    private void setFillStatusBar() {
        // Sizes the placeholder view to the full screen width and the status bar height.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
        int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, statusBarHeight);
        mViewFillStatusBar.setLayoutParams(lp);
    }

    @OnClick({R.id.button_search_car, R.id.text_view_question, R.id.layout_brand, R.id.layout_first_pay, R.id.btn_want_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_search_car:
                // If the filter panel is open, both flags are cleared first, so the panel hides
                // and the headers return to normal before the search screen opens.
                if (mChooseCarBrandFragment != null && mChooseCarBrandFragment.isVisible()) {
                    checkBrandState = false;
                    checkPriceState = false;
                    addFragment();
                    showOrHideFragment();
                    setTextAndIconColor();
                }
                startActivity(new Intent(getActivity(), SearchCarByBrandOrModelActivity.class));
                break;
            case R.id.text_view_question:
                CustomerServiceHelper.callCustomerService(getActivity());
                break;
            case R.id.layout_brand:
            case R.id.layout_first_pay:
                setTextColorAndIcon(view.getId());
                break;
            case R.id.btn_want_buy:
                startActivity(new Intent(getActivity(), ApplyMoreCarActivity.class));
                break;
        }
    }

    /**
     * Example: with the brand panel open, tapping first pay sets price to true and brand to false,
     * so the panel stays shown and switches to its price layout. Tapping first pay again clears
     * both flags and hides the panel.
     */
    private void setTextColorAndIcon(int id) {
        switch (id) {
            case R.id.layout_brand:
                checkBrandState = !checkBrandState;
                checkPriceState = false;
                setTextAndIconColor();
                addFragment();
                showOrHideFragment();
                break;
            case R.id.layout_first_pay:
                checkPriceState = !checkPriceState;
                checkBrandState = false;
                setTextAndIconColor();
                addFragment();
                showOrHideFragment();
                break;
        }
    }

    private void addFragment() {
        mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.anim_in_from_top, R.anim.anim_out_to_top);
        // The panel is added to the container only the first time, and later transactions reuse
        // the same instance.
        if (mChooseCarBrandFragment == null) {
            mChooseCarBrandFragment = new ChooseCarBrandFragment();
            mFragmentTransaction.add(R.id.frameLayout_container, mChooseCarBrandFragment);
        }
    }

    /**
     * addFragment must have run first, because this relies on its open transaction and on a
     * non-null panel.
     */
    private void showOrHideFragment() {
        if (!checkBrandState && !checkPriceState && mChooseCarBrandFragment.isVisible()) {
            mFragmentTransaction.hide(mChooseCarBrandFragment).commit();
        } else {
            if (checkBrandState || checkPriceState) {
                mFragmentTransaction.show(mChooseCarBrandFragment).commit();

                if (checkBrandState) {//显示品牌
                    if (mChooseCarBrandFragment != null)
                        mChooseCarBrandFragment.showPriceOrBrandLayout(true);
                } else if (mChooseCarBrandFragment != null) {
                    mChooseCarBrandFragment.showPriceOrBrandLayout(false);
                }
            }
        }
    }

    private void setTextAndIconColor() {
        if (checkBrandState) {
            setLightColor(mTvBrand, mTvIconBrand);
        } else {
            setNormalColor(mTvBrand, mTvIconBrand);
        }
        if (checkPriceState) {
            setLightColor(mTvFirstPay, mTvIconPay);
        } else {
            setNormalColor(mTvFirstPay, mTvIconPay);
        }
    }

    private void setNormalColor(TextView normalTextView, TextView normalTextViewIcon) {
        normalTextView.setTextColor(getResources().getColor(R.color.black));
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to its
        // minimum size first or the icon would not appear.
        Drawable drawable = getResources().getDrawable(R.mipmap.test_icon_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        normalTextViewIcon.setCompoundDrawables(drawable, null, null, null);
    }

    private void setLightColor(TextView brandTextView, TextView brandTextViewIcon) {
        brandTextView.setTextColor(getResources().getColor(R.color.color_yellow));
        Drawable drawableYellow = getResources().getDrawable(R.mipmap.test_icon_down_yellow);
        drawableYellow.setBounds(0, 0, drawableYellow.getMinimumWidth(), drawableYellow.getMinimumHeight());
        brandTextViewIcon.setCompoundDrawables(drawableYellow, null, null, null);
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(getContext(), message);
    }

    @Override
    public void showProgressBar() {
        LoadingProgressDialog.show(getContext());
    }

    @Override
    public void hideProgressBar() {
        LoadingProgressDialog.dismissDialog();
        // Both finish calls run, so whichever of refresh or load-more started the request stops
        // its indicator.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void getCarCommoditySuccess(DataListResult<CarCommodityBean> dataListResult) {
        // Load-more stays enabled only while the result reports more pages.
        mSmartRefreshLayout.setEnableLoadmore(dataListResult.hasMore());
        if (mCurrentPage == 1) {
            mAdapter.clear();
        }

        List<CarCommodityBean> dataList = dataListResult.getDataList();
        if (dataList != null && dataList.size() > 0) {
            mAdapter.addDataList(dataList, HomeChooseCarAdapter.TYPE_NORMAL);
        } else {
            // A null or empty page adds a single empty-state entry instead of rows.
            mAdapter.addEmptyViewData(new EmptyViewModel(R.mipmap.icon_no_data, R.string.no_car_data));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        if (eventType.getTag().equals("priceRang")) {
            Map<String, String> priceRangeMap = eventType.getStringOthers();
            // Map.get returns null for a missing key, so an absent bound is stored as null rather
            // than as an empty string.
            String min = priceRangeMap.get("min");
            String max = priceRangeMap.get("max");
            mMinPayment = min;
            mMaxPayment = max;
            Log.i("CarFragment", "HandleEventChild:---min---> " + min + "---max--->" + max);

            mTvFirstPay.setText(eventType.getMessage());
            // After a price choice the flag is cleared, then addFragment and showOrHideFragment
            // hide the panel and the header color resets.
            checkPriceState = false;
            addFragment();
            showOrHideFragment();
            setTextAndIconColor();
        } else if (eventType.getTag().equals("carBrandName")) {
            String carBrandName = eventType.getMessage();
            mCarBrandName = carBrandName;
            mTvBrand.setText(mCarBrandName);
            // A chosen brand clears the search button text, while a model filter below puts its
            // text there and resets the brand label. Both kinds of choice share mCarBrandName.
            mButtonSearchCar.setText(null);
            Log.i("CarFragment", "HandleEventChild:---BrandName---> " + carBrandName);
            checkBrandState = false;
            addFragment();
            showOrHideFragment();
            setTextAndIconColor();
        } else if (eventType.getTag().equals("carFiltration")) {
            String filterMessage = eventType.getMessage();
            mButtonSearchCar.setText(filterMessage);
            mTvBrand.setText("品牌");
            mCarBrandName = filterMessage;//车型型号
        } else if (eventType.getTag().equals("carNameFromButton")) {
            String filterMessage = eventType.getMessage();
            mButtonSearchCar.setText(null);
            mTvBrand.setText(filterMessage);//车型品牌
            mCarBrandName = filterMessage;
        } else {
            // Other tags are no filter change and leave the list as it is.
            return;
        }
        // A filter change reloads from page 1.
        mCurrentPage = 1;
        loadData();
    }
}
