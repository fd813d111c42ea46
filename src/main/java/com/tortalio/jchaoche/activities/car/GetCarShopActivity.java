/*
 * Lists pickup stores for the plate number passed in the "CarLicensePlate" extra. onCreate styles
 * the status bar and title, creates the adapter, then builds CarStorePresenter and starts the
 * request. showProgressBar and hideProgressBar wrap the request, and loadCarStoreSuccess fills the
 * adapter. The screen closes on the back image or on an event tagged "carStore", and the service
 * text calls customer service.
 */
package com.tortalio.jchaoche.activities.car;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.CarStoreBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.adapters.CarShopAdapter;
import com.tortalio.jchaoche.base.RecyclerView;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;
import com.tortalio.jchaoche.presenter.car.CarStorePresenter;
import com.tortalio.jchaoche.presenter.car.IChooseCarStoreView;
import com.tortalio.jchaoche.utils.ToastUtils;
import com.tortalio.jchaoche.views.LoadingProgressDialog;
import com.tortalio.module.car.CarModule;

import java.util.List;

/**
 * 提车门店列表
 */
public class GetCarShopActivity extends BaseActivity implements IChooseCarStoreView {

    /**
     * These views are filled by GetCarShopActivity_ViewBinding and set to null again by its
     * unbind.
     */
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.recycler_view_shop)
    RecyclerView mRecyclerViewShop;
    @BindView(R.id.tv_customer_service)
    TextView mTvCustomerService;

    private CarStorePresenter mCarStorePresenter;

    private CarShopAdapter mCarShopAdapter;

    private String mCarLicensePlate;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_get_car_shop;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTranslucentStatus runs only from KitKat on, while setStatusColor runs on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("提车门店");
        // Null when the extra is missing; it is passed on unchanged.
        mCarLicensePlate = getIntent().getStringExtra("CarLicensePlate");

        // The adapter must exist before the request starts, since loadCarStoreSuccess writes into
        // it.
        initView();

        initPresenter();
    }

    private void initPresenter() {
        mCarStorePresenter = new CarStorePresenter(new CarModule(), this);
        // Sends an empty string as the first argument, along with the plate.
        mCarStorePresenter.getAllCarStore("", mCarLicensePlate);
    }

    private void initView() {
        mRecyclerViewShop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        mCarShopAdapter = new CarShopAdapter();
        mRecyclerViewShop.setAdapter(mCarShopAdapter);
    }

    /**
     * Both ids are routed here through the view binding's click listeners.
     */
    @OnClick({R.id.image_back, R.id.tv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_customer_service:
                CustomerServiceHelper.callCustomerService(this);
                break;
        }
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
    }

    @Override
    public void loadCarStoreSuccess(DataListResult<CarStoreBean> dataListResult) {
        List<CarStoreBean> carStoreBeanList = dataListResult.getDataList();
        // An empty result adds nothing, but the adapter is still refreshed below.
        if (carStoreBeanList.size() > 0) {
            mCarShopAdapter.addDataList(carStoreBeanList, 10);
        }
        mCarShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);

        // Only the "carStore" tag closes the screen; every other event reaches only the base
        // handler.
        if (eventType.getTag().equals("carStore")) {
            finish();
        }
    }
}
