/*
 * Lists the activity lifecycle and permission-result callbacks that a BaseActivity can forward to
 * a delegate, starting with onCreate, which hands over the activity.
 */
package com.tortalio.jchaoche.helper;

import com.tortalio.jchaoche.activities.BaseActivity;

public interface IActivityDelegate {
    void onCreate(BaseActivity activity);

    void onStart();

    void onResume();

    void onPause();

    void  onStop();

    void onDestroy();

    void onRequestPermissionResults(int requestCode, String[] permissions, int[] grantResults);

}
