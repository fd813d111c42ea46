/*
 * A settings screen. Taps in onClick go back, open the password-reset or about page, reach
 * customer service, check for a new version, or log out. The version check registers this activity
 * on the CheckVersionHelper instance and asks it for server info. The helper answers through
 * postApkInfo, which compares version codes and then either starts UploadApkHelper or reports that
 * the app is current. Logout clears the stored user and posts a login-status event on the default
 * EventBus before closing.
 */
package com.tortalio.jchaoche.activities.me;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.ServerApkInfoBean;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.BaseActivity;
import com.tortalio.jchaoche.helper.CheckVersionHelper;
import com.tortalio.jchaoche.helper.CustomerServiceHelper;
import com.tortalio.jchaoche.helper.OnPostApkInfoListener;
import com.tortalio.jchaoche.helper.UploadApkHelper;
import com.tortalio.jchaoche.utils.StringUtils;
import com.tortalio.jchaoche.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements OnPostApkInfoListener {

    @BindView(R.id.image_back)
    ImageView mImageBack;
    @BindView(R.id.text_view_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_reset_password)
    TextView mTextResetPassword;
    @BindView(R.id.layout_customer_service)
    RelativeLayout mLayoutCustomerService;
    @BindView(R.id.tv_current_version)
    TextView mTvCurrentVersion;
    @BindView(R.id.layout_current_version)
    RelativeLayout mLayoutCurrentVersion;
    @BindView(R.id.text_about_us)
    TextView mTextAboutUs;
    @BindView(R.id.button_exit)
    Button mButtonExit;
    /**
     * Tag put on the logout event so that receivers can tell it apart from other EventTypeBean
     * posts; here it is always posted with false.
     */
    public static final String LoginStatus = "LoginStatus";

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status is applied only above KitKat; the status colour is set on every
        // version.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }

        setStatusColor(R.color.color_gray_f1);
        mTextViewTitle.setText("设置");
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.image_back, R.id.text_reset_password, R.id.layout_customer_service, R.id.layout_current_version,
            R.id.text_about_us, R.id.button_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.text_reset_password:
                startActivity(new Intent(SettingActivity.this, ResetPasswordActivity.class));
                break;
            case R.id.layout_customer_service:
                CustomerServiceHelper.callCustomerService(this);
                break;
            case R.id.layout_current_version:
                // The listener is set before the request, so the reply reaches this activity's
                // postApkInfo.
                CheckVersionHelper.getInstance().setOnPostApkInfoListener(this);
                CheckVersionHelper.getInstance().getServerVersionInfo();
                break;
            case R.id.text_about_us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.button_exit:
                // The user is cleared first, so the event is posted only after the stored user is
                // gone.
                UserPreferenceUtils.clearCurrentUser();
                EventTypeBean eventTypeBean = new EventTypeBean();
                eventTypeBean.setTag(LoginStatus);
                eventTypeBean.setMessageBoolean(false);
                EventBus.getDefault().post(eventTypeBean);
                finish();
                break;
        }
    }

    /**
     * A newer version on the server opens the update dialog; null (the helper has shown why) does
     * nothing.
     */
    @Override
    public void postApkInfo(ServerApkInfoBean serverApkInfoBean) {
        if (serverApkInfoBean == null) {
            return;
        }
        // The server version is a string converted by StringUtils.StringToInt. For example, a
        // local 12 with server "13" opens the update, while server "12" shows the up-to-date
        // toast.
        if (CheckVersionHelper.getInstance().getLocalVersionCode() < StringUtils.StringToInt(serverApkInfoBean.getSoft_VerNum())) {
            new UploadApkHelper(this).startUpload(serverApkInfoBean);
        } else {
            ToastUtils.show(SettingActivity.this, "当前已经是最新版本！");
        }
    }

    /**
     * Download results are ignored on this screen.
     */
    @Override
    public void postDownLoadResult(boolean isDownSuc) {
    }

}
