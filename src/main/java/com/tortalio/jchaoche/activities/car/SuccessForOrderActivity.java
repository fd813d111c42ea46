/*
 * Confirms a placed order and sends the user on to the order list. The back arrow and the submit
 * button take the same path: open MyOrderActivity, post a "Mine" event, then close this screen.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.activities.me.MyOrderActivity;

import org.greenrobot.eventbus.EventBus;

public class SuccessForOrderActivity extends BaseActivity {

    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.button_submit)
    Button mButtonSubmit;

    /**
     * Launches this screen from any Context without adding extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SuccessForOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status needs API 19 or later. Older devices only get the status color set on
        // the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setTranslucentStatus();
        setStatusColor(R.color.color_gray_f1);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_success_for_order;
    }

    @OnClick({R.id.image_back, R.id.button_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break here, so the back arrow falls through to the submit case and both
            // clicks behave the same.
            case R.id.image_back:
            case R.id.button_submit:
                Intent intent = new Intent(this, MyOrderActivity.class);
                // If MyOrderActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes every
                // activity above it instead of pushing another instance on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventTypeBean bean = new EventTypeBean();
                bean.setTag("Mine");
                // Posted on the default EventBus, so every subscriber registered for EventTypeBean
                // receives the "Mine" tag before this activity finishes.
                EventBus.getDefault().post(bean);
                finish();
                break;

        }
    }
}
