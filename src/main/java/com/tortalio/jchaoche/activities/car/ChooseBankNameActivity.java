/*
 * Shows the bank names passed in the "bankList" intent extra on the shared choose-list screen, and
 * closes once an item carrying this screen's tag is picked.
 */
package com.tortalio.jchaoche.activities.car;

import android.os.Bundle;
import android.util.Log;

import com.tortalio.data.model.CommonKeyValueBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.activities.common.CommonChooseActivity;

import java.util.ArrayList;

/**
 * 银行开户行选择
 */
public class ChooseBankNameActivity extends CommonChooseActivity {

    /**
     * Used both as the screen title and as the event tag that HandleEventChild matches.
     */
    public static String TAG = "开户行选择";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<CommonKeyValueBean> bankList = (ArrayList<CommonKeyValueBean>) getIntent().getSerializableExtra("bankList");
        // An empty list leaves the screen without data.
        if (bankList.size() > 0) {
            setData(bankList);
        }
    }

    @Override
    public void setTitle() {
        mTextViewTitle.setText(TAG);
    }

    @Override
    public void setTagAndItemType() {
        mTag = TAG;
        mItemType = 2;
    }

    @Override
    public void HandleEventChild(EventTypeBean eventType) {
        super.HandleEventChild(eventType);
        // The base handler runs for every event first, and only events with this tag close the
        // screen.
        if (eventType.getTag().equals(TAG)) {
            CommonKeyValueBean bankName = (CommonKeyValueBean) eventType.getObject();
            Log.i("Lei", "city--->" + bankName.getValue());
            finish();
        }
    }
}
