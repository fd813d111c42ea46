package com.tortalio.jchaoche;

import android.app.Application;

import com.tortalio.data.ContextHelper;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.helper.ApplicationHelper;
import com.tortalio.jchaoche.utils.SharePreferenceUtils;

/**
 * The manifest's Application. Sets up the static helpers before any activity runs; the static
 * preference methods read a SharedPreferences that only getInstance() sets.
 */
public class JcApplication extends Application {
    private static JcApplication sInstance;

    public static JcApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ContextHelper.init(this);
        ApplicationHelper.init(this);
        UserPreferenceUtils.getInstance();
        SharePreferenceUtils.getInstance();
    }
}
