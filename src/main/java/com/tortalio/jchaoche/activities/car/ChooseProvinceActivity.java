/*
 * Shows the provinces from the "provinceList" extra. Picking one asks CityPresenter for that
 * province's cities, and getCitySuccess opens them in ChooseCityActivity. When the event tagged
 * with ChooseCityActivity.TAG arrives, the stored province is posted on the EventBus default bus
 * and this screen closes. mCheckedProvince links the two steps, so a province must be picked
 * before the city event comes.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.os.Bundle;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.result.DataListResult;
import com.tortalio.jchaoche.activities.common.CommonChooseActivity;
import com.tortalio.jchaoche.presenter.city.CityPresenter;
import com.tortalio.jchaoche.presenter.city.ICityView;
import com.tortalio.module.city.CityModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 省份选择，选定省份后继续选择城市
 */
public class ChooseProvinceActivity extends CommonChooseActivity implements ICityView {
    public static String TAG = "省份选择";

    private CityModule mCityModule;

    private CityPresenter mCityPresenter;

    private List<CommonKeyValueBean> cityList = new ArrayList<>();

    /**
     * Set by a province pick and read when the city pick arrives.
     */
    private CommonKeyValueBean mCheckedProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<CommonKeyValueBean> provinceList = (ArrayList<CommonKeyValueBean>) getIntent().getSerializableExtra("provinceList");
        if (provinceList != null && provinceList.size() > 0) {
            setData(provinceList);
        }

        // Runs after the list is set up; HandleEventChild needs mCityPresenter for the first pick.
        initPresenter();
    }

    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        mCityModule = new CityModule();
        mCityPresenter = new CityPresenter(mCityModule, this);
    }

    @Override
    public void setTitle() {
        mTextViewTitle.setText("省份选择");
    }

    @Override
    public void setTagAndItemType() {
        mTag = TAG;
        mItemType = 1;
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        if (eventType.getTag().equals(TAG)) {
            mCheckedProvince = (CommonKeyValueBean) eventType.getObject();
            // The province key goes to the presenter, and the answer returns through
            // getCitySuccess.
            mCityPresenter.getCityList(mCheckedProvince.getKey());

        } else if (eventType.getTag().equals(ChooseCityActivity.TAG)) {
            // The province, not the city, is what gets posted to other listeners.
            EventBus.getDefault().post(mCheckedProvince);
            finish();
        }
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void getProvinceSuccess(DataListResult<CommonKeyValueBean> dataListResult) {

    }

    @Override
    public void getCitySuccess(DataListResult<CommonKeyValueBean> dataListResult) {
        List<CommonKeyValueBean> cityList = dataListResult.getDataList();
        // With no cities nothing opens and the user stays on the province list.
        if (cityList.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(this, ChooseCityActivity.class);
            // The key must match the "cityList" extra that ChooseCityActivity reads.
            intent.putExtra("cityList", (Serializable) cityList);
            startActivity(intent);
        }
    }

    @Override
    public void getCountyCitySuccess(DataListResult<CommonKeyValueBean> dataListResult) {

    }

}
