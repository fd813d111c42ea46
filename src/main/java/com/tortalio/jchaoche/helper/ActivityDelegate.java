/*
 * Receives an activity's lifecycle calls through IActivityDelegate and keeps the BaseActivity
 * passed to onCreate in mActivity. onResume runs initLoginPresenter on every resume, and the other
 * callbacks do nothing.
 */
package com.tortalio.jchaoche.helper;

import com.tortalio.jchaoche.activities.BaseActivity;

public class ActivityDelegate implements IActivityDelegate{
    private BaseActivity mActivity;

    @Override
    public void onCreate(BaseActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        initLoginPresenter();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onRequestPermissionResults(int requestCode, String[] permissions, int[] grantResults) {

    }

    private void initLoginPresenter() {

    }
}
