/*
 * Offers a fixed choice of two customer types, keyed "1" and "2", and closes when either is
 * picked.
 */
package com.tortalio.jchaoche.activities.car;

import android.os.Bundle;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.activities.common.CommonChooseActivity;

import java.util.ArrayList;

/**
 * 客户类型选择
 */
public class ChooseCustomerTypeActivity extends CommonChooseActivity {

    public static String TAG = "客户类型";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is built here, so this screen needs no intent extra.
        ArrayList<CommonKeyValueBean> dataList = new ArrayList<>();
        dataList.add(new CommonKeyValueBean("1", "个人"));
        dataList.add(new CommonKeyValueBean("2", "企业"));
        setData(dataList);
    }

    @Override
    public void setTitle() {
        mTextViewTitle.setText("客户类型");
    }

    @Override
    public void setTagAndItemType() {
        mTag = TAG;
        mItemType = 2;
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        // Only events with this screen's tag close it; the base handler sees all events first.
        if (eventType.getTag().equals(TAG)) {
            finish();
        }
    }
}
