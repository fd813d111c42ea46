package com.tortalio.jchaoche.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds and removes them) so the app can close them all.
 */
public class ActivityManger {

    private static ActivityManger sInstance;
    private final List<Activity> mActivityList = new ArrayList<>();

    private ActivityManger() {
    }

    public static synchronized ActivityManger getInstance() {
        if (sInstance == null) {
            sInstance = new ActivityManger();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every tracked activity, which ends the app's screens.
     */
    public void exitApp(Context context) {
        List<Activity> activities = new ArrayList<>(mActivityList);
        mActivityList.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
