/*
 * Lets the user pick a city from the "cityList" intent extra and closes on a pick;
 * ChooseProvinceActivity opens it and watches for this TAG.
 */
package com.tortalio.jchaoche.activities.car;

import android.os.Bundle;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.activities.common.CommonChooseActivity;

import java.util.ArrayList;

public class ChooseCityActivity extends CommonChooseActivity {
    /**
     * ChooseProvinceActivity compares incoming event tags with this value to learn that a city was
     * picked.
     */
    public static String TAG = "城市选择";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        ArrayList<CommonKeyValueBean> cityList = (ArrayList<CommonKeyValueBean>) getIntent().getSerializableExtra("cityList");
        // A missing or empty extra leaves the list without data.
        if (cityList != null && cityList.size() > 0) {
            setData(cityList);
        }
    }

    @Override
    public void setTitle() {
        mTextViewTitle.setText("城市选择");
    }

    @Override
    public void setTagAndItemType() {
        mTag = TAG;
        mItemType = 2;
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        if (eventType.getTag().equals(TAG)) {
            CommonKeyValueBean city = (CommonKeyValueBean) eventType.getObject();
            // Closing returns to the province screen, which handles the same event itself.
            finish();
        }
    }
}
