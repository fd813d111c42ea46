/*
 * Shows the sign-up screen; it only gives BaseActivity the activity_signup layout and adds no
 * behaviour of its own.
 */
package com.tortalio.jchaoche.activities;

import android.os.Bundle;

import com.tortalio.jchaoche.R;

public class SignupActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewLayout() {
        return R.layout.activity_signup;
    }
}
