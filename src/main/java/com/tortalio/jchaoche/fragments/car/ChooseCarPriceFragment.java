/*
 * Shows a brand list filled with fifty locally built entries and opens a right-anchored car-series
 * popup when a brand is tapped. onCreateView binds views with ButterKnife, and onViewCreated then
 * wires the list, fills it and builds the popup. onDestroyView releases the bindings. It inflates
 * the same layout as ChooseCarBrandFragment.
 */
package com.tortalio.jchaoche.fragments.car;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortalio.data.model.CarBrandBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.adapters.CarBrandAdapter;
import com.tortalio.jchaoche.base.RecyclerView;
import com.tortalio.jchaoche.fragments.BaseFragment;
import com.tortalio.jchaoche.helper.DisplayHelper;

/**
 * 类描述： 车品牌型号fragment
 */
public class ChooseCarPriceFragment extends BaseFragment implements CarBrandAdapter.OnClickCarBrandItem {


    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * fields.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler_view_car_brand)
    RecyclerView mRecyclerViewCarBrand;
    private CarBrandAdapter mCarBrandAdapter;

    /**
     * Found by id in showPriceOrBrandLayout and null until that method runs.
     */
    LinearLayout mLayoutCarBrandContainer;

    LinearLayout mLayoutCarPriceContainer;

    /**
     * Set in onViewCreated. showPriceOrBrandLayout and onClickCarBrandItem both read it, so
     * neither may run before the view exists.
     */
    private View rootView;

    public View selectCarSeriesView;
    public PopupWindow selectCarSeriesPopupWindow;

    public ListView selectSeriesListView;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_choose_car_brand;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initView();
        initData();
        // The popup must exist before any brand tap, because onClickCarBrandItem calls isShowing
        // on it.
        initCarSeriesPopupWindow();
    }


    private void initData() {
        // Adds fifty items named with indexes 0 to 49, then redraws the list once after all of
        // them rather than once per item.
        for (int i = 0; i < 50; i++) {
            CarBrandBean item = new CarBrandBean();
            item.setCarName("宝马———— " + i);
            mCarBrandAdapter.addData(item, CarBrandAdapter.TYPE_NORMAI);
        }
        mCarBrandAdapter.notifyDataSetChanged();
    }


    private void initView() {
        // Relies on mRecyclerViewCarBrand having been bound in onCreateView, which runs before
        // onViewCreated.
        mRecyclerViewCarBrand.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mCarBrandAdapter = new CarBrandAdapter();
        mCarBrandAdapter.setOnItemClickListener(this);

        mRecyclerViewCarBrand.setAdapter(mCarBrandAdapter);
    }


    public void initCarSeriesPopupWindow() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Same sizing as the brand fragment: two thirds of the screen width (720 px on a 1080 px
        // screen) by 800 px.
        int popupWidth = 2 * dm.widthPixels / 3;
        int popupHeight = 800;

        // 状态栏高度
        DisplayHelper.getStatusBarHeight();

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        selectCarSeriesView = layoutInflater.inflate(R.layout.item_selectcarseries_popupwindow, null);
        selectSeriesListView = (ListView) selectCarSeriesView.findViewById(R.id.listview_carseries);
        selectSeriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        selectCarSeriesPopupWindow = new PopupWindow(selectCarSeriesView);
        selectCarSeriesPopupWindow.setWidth(popupWidth);
        selectCarSeriesPopupWindow.setHeight(popupHeight);
        selectCarSeriesPopupWindow.setAnimationStyle(R.style.PopWindowAnimationFade_RightToLeft);
        selectCarSeriesPopupWindow.setOutsideTouchable(false);
    }


    @Override
    public void onClickCarBrandItem(CarBrandBean data) {
        // The tapped brand is not read. A tap only shows the popup at the right edge of rootView's
        // window, and does nothing if the popup is already showing.
        if (!selectCarSeriesPopupWindow.isShowing()) {
            //弹出PopWindow
            selectCarSeriesPopupWindow.showAtLocation(rootView, Gravity.RIGHT, -1, -1);
        }
    }


    public void showPriceOrBrandLayout(boolean isShowBrand) {
        // Has no view-created check, so callers must wait until onViewCreated has set rootView.
        mLayoutCarBrandContainer = (LinearLayout) rootView.findViewById(R.id.layout_car_brand_container);
        mLayoutCarPriceContainer = (LinearLayout) rootView.findViewById(R.id.layout_car_price_container);
        if (isShowBrand) {
            mLayoutCarBrandContainer.setVisibility(View.VISIBLE);
            mLayoutCarPriceContainer.setVisibility(View.GONE);

        } else {
            mLayoutCarBrandContainer.setVisibility(View.GONE);
            mLayoutCarPriceContainer.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding needs the view returned by the base class and must finish before onViewCreated
        // uses the bound list.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after base teardown, so the destroyed views are not held by the
        // fragment.
        unbinder.unbind();
    }
}
