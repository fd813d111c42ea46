/*
 * Shows a static about screen under a translucent, tinted status bar, with a back button that
 * closes it and a service-phone entry that passes control to the customer-service helper.
 */
package com.tortalio.jchaoche.activities.me;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucency is requested only on KitKat and later; older versions skip it but still get
        // the status colour set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("关于我们");
    }

    /**
     * Both ids are routed here, and any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.image_back, R.id.tv_service_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_service_phone:
                CustomerServiceHelper.callCustomerService(this);
                break;
        }
    }
}
