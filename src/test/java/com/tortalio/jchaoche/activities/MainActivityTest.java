/*
 * Drives the main screen through its tab bar with Robolectric. Choosing the car tab moves the
 * pager. The Mine tab, with nobody logged in, starts the login screen for a result, and the result
 * of backing out of that screen is handed back by hand so the main screen puts back the previous
 * tab. Pressing Back twice shows a toast the first time and finishes the activity the second time.
 */
package com.tortalio.jchaoche.activities;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.views.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchMineAsksForLoginAndBackTwiceExits() {
        // Calling port() makes sure the shared test server is running before the activity loads
        // anything from it.
        AppTestSupport.SERVER.port();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomViewPager pager = main.findViewById(R.id.viewpager_main);
        RadioGroup tabs = main.findViewById(R.id.radio_group_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        main.findViewById(R.id.button_choose_car).performClick();
        assertEquals(1, pager.getCurrentItem());

        // Nobody is logged in: Mine opens the login screen and the pager stays on Cars.
        main.findViewById(R.id.button_mine).performClick();
        // The login is started for a result, so it is taken from Robolectric's for-result record
        // and not from the plain started list.
        ShadowActivity.IntentForResult forLogin = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());
        assertEquals(1, pager.getCurrentItem());

        // Leaving the login with the system Back key brings the tab before back.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
        login.onBackPressed();
        assertTrue(login.isFinishing());
        ShadowActivity shadowLogin = shadowOf(login);
        // Robolectric does not pass results between activities by itself, so the login's result
        // code and intent are handed to the main screen here. The idle call after it runs the work
        // that was posted on the main looper.
        shadowOf(main).receiveResult(forLogin.intent, shadowLogin.getResultCode(), shadowLogin.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.button_choose_car, tabs.getCheckedRadioButtonId());
        assertEquals(1, pager.getCurrentItem());

        // The first Back only warns, and the second one finishes, which shows the two presses are
        // counted together.
        main.onBackPressed();
        assertEquals(main.getString(R.string.please_press_agin), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
