/*
 * Splash screen that waits three seconds and then opens either the guide or the main page.
 * onCreate makes the window full screen, checks the stored first-launch flag and posts one delayed
 * message to mHandler, whose handleMessage starts the matching screen. onDestroy drops that
 * message if it is still pending.
 */
package com.tortalio.jchaoche.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.utils.SharePreferenceUtils;

/**
 * 启动页
 */
public class LaunchActivity extends BaseActivity {

    private static final int GO_GUIDE = 100;
    private static final int GO_MAIN_PAGE = 101;
    /**
     * Built on the main thread as the activity is created, so its messages run there and can start
     * activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case GO_GUIDE:
                    //跳转引导页
                    GuideActivity.start(LaunchActivity.this);
                    break;
                case GO_MAIN_PAGE:
                    //跳转主页
                    startActivity(new Intent(LaunchActivity.this, MainActivity.class));
                    break;
            }
        }
    };

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏无状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        initView();
        checkIsFirstIn();
    }

    private void initView() {

        // setTranslucentStatus is only called from KitKat (API 19) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
    }

    /**
     * 检查是否是第一次打开应用，然后选择跳转引导页还是主页
     */
    private void checkIsFirstIn() {
        boolean iSFirstLogin = SharePreferenceUtils.getInstance().getIsFirstLogin();
        if (iSFirstLogin) {
            // The flag is cleared at once, before the delay, so leaving during the three seconds
            // still sends the next launch to the main page.
            SharePreferenceUtils.getInstance().setIsFristLogin(false);
            mHandler.sendEmptyMessageDelayed(GO_GUIDE, 3000);
        } else {
            mHandler.sendEmptyMessageDelayed(GO_MAIN_PAGE, 3000);
        }

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends opens no next screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
