/*
 * Shows the confirmation screen after an order is cancelled, with the car's picture and name taken
 * from the launching intent's "carUrl" and "carName" extras. Its back button returns to
 * MyOrderActivity instead of the previous screen.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.activities.me.MyOrderActivity;
import com.tortalio.jchaoche.helper.ImageLaoderHelper;

public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.image_car_pic)
    ImageView mImageCarPic;
    @BindView(R.id.text_car_info)
    TextView mTextCarInfo;
    @BindView(R.id.image_icon)
    ImageView mImageIcon;
    @BindView(R.id.layout_order_detail)
    RelativeLayout mLayoutOrderDetail;

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("取消订单");
        Intent intent = this.getIntent();
        // Missing extras come through as null strings, which are handed straight to the image
        // loader and the text view.
        ImageLaoderHelper.bindImageView(mImageCarPic, intent.getStringExtra("carUrl"));
        mTextCarInfo.setText(intent.getStringExtra("carName"));
        // The icon view is always hidden on this screen.
        mImageIcon.setVisibility(View.GONE);
    }

    @OnClick({R.id.image_back, R.id.layout_order_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.image_back:
                Intent intent = new Intent(this, MyOrderActivity.class);
                // With CLEAR_TOP, an existing MyOrderActivity in the task is brought forward and
                // the activities above it are removed, so the user does not go back through the
                // cancel flow.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.layout_order_detail:
                // Tapping the order detail layout does nothing.
                break;
        }
    }

}
