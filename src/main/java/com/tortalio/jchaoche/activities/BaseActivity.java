package com.tortalio.jchaoche.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.base.ActivityManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: sets the layout from getContentViewLayout, binds the views, and receives
 * EventTypeBean events from onCreate to onDestroy, so a screen still gets them while another one
 * covers it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    public abstract int getContentViewLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManger.getInstance().addActivity(this);
        setContentView(getContentViewLayout());
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Subclasses use their views before calling super.onDestroy, because the views are unbound
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityManger.getInstance().removeActivity(this);
        mUnbinder.unbind();
    }

    /**
     * Delivered on the main thread, since handlers touch views and some events are posted from
     * worker threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTypeBean eventType) {
        HandleEventChild(eventType);
    }

    /**
     * Screens override this to react to events; the default does nothing.
     */
    public void HandleEventChild(EventTypeBean eventType) {

    }

    /**
     * Only sets window flags, so it may run before super.onCreate.
     */
    protected void setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Colours the status bar on API 21 and above. The translucent flag is cleared there, since it
     * would hide the colour, so the content starts below the status bar.
     */
    protected void setStatusColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }
}
