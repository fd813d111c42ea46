/*
 * Checks MainActivity's Mine tab and the customer-service call flow under Robolectric. The first
 * test logs in through AppTestSupport, reads the login row and opens each entry through
 * assertOpens, which clicks, removes the next started intent and checks its target class. It then
 * replays the settings intent into a SettingActivity and logs out there to see the Mine tab change
 * back. The second test starts on the Cars tab, drives the CALL_PHONE request and its result by
 * hand, and follows the SuggestDialog to either no intent or an ACTION_CALL. Both controllers sit
 * in fields so tearDown can destroy them, settings first.
 */
package com.tortalio.jchaoche.fragments.me;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.LoginActivity;
import com.tortalio.jchaoche.activities.MainActivity;
import com.tortalio.jchaoche.activities.me.AboutUsActivity;
import com.tortalio.jchaoche.activities.me.BillDetailListActivity;
import com.tortalio.jchaoche.activities.me.MyMonthRepaymentActivity;
import com.tortalio.jchaoche.activities.me.MyOrderActivity;
import com.tortalio.jchaoche.activities.me.SettingActivity;
import com.tortalio.jchaoche.fragments.car.CarFragmentTest;
import com.tortalio.jchaoche.helper.PermissionManger;
import com.tortalio.jchaoche.views.SuggestDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private ActivityController<MainActivity> mController;
    /**
     * A second controller, because logout happens in a separately built SettingActivity that must
     * also be destroyed after the test.
     */
    private ActivityController<SettingActivity> mSettings;

    @After
    public void tearDown() {
        // In the call test this field is never assigned, so it is still null here.
        CarFragmentTest.destroy(mSettings);
        CarFragmentTest.destroy(mController);
    }

    @Test
    public void mineShowsTheNicknameOpensItsEntriesAndAfterLogoutTheLogin() {
        AppTestSupport.SERVER.port();
        // Logged in before the activity is built, so the Mine tab shows the logged-in state from
        // the start.
        AppTestSupport.logIn();
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mController.get();
        main.findViewById(R.id.button_mine).performClick();
        // Pager page 2 is the Mine tab.
        assertEquals(2, main.mViewPager.getCurrentItem());
        TextView login = main.findViewById(R.id.text_login);
        assertEquals(AppTestSupport.PHONE, login.getText().toString());
        // While logged in, the row shows the phone and is disabled; after logout it is expected to
        // open LoginActivity.
        assertFalse(login.isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.image_login).getVisibility());

        assertOpens(main, R.id.text_view_indent, MyOrderActivity.class);
        assertOpens(main, R.id.text_view_repayment, MyMonthRepaymentActivity.class);
        assertOpens(main, R.id.text_view_bill, BillDetailListActivity.class);
        assertOpens(main, R.id.text_view_about_jinCi, AboutUsActivity.class);
        // The partner entry starts no activity, only a toast, so it is clicked directly instead of
        // through assertOpens.
        click(main.findViewById(R.id.text_view_partner));
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());

        // Logging out in the settings brings the login entry back.
        mSettings = Robolectric.buildActivity(SettingActivity.class, assertOpens(main, R.id.text_setting, SettingActivity.class)).setup();
        click(mSettings.get().findViewById(R.id.button_exit));
        // The TextView reference taken before logout is read again, so the live Mine tab view must
        // have been updated in place.
        assertEquals("请登录", login.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_login).getVisibility());
        assertOpens(main, R.id.text_login, LoginActivity.class);
    }

    @Test
    public void customerServiceAsksThePhonePermissionThenConfirmsThenCalls() {
        // CALL_PHONE is not granted anywhere before this point, so the first tap can only request
        // it.
        mController = CarFragmentTest.startOnCarsTab();
        MainActivity main = mController.get();
        // Without the permission the Cars tab's "?" only asks for it.
        click(CarFragmentTest.view(main, R.id.text_view_question));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(PermissionManger.REQUEST_CALL_PHONE_CODE, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action;
        // removing it here keeps it from being mistaken for a call intent later.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        // No confirm dialog yet; an earlier dialog is allowed as long as it is not a
        // SuggestDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SuggestDialog);

        // Granted: the confirm dialog comes; 取消 calls nobody.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SuggestDialog);
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        dialog.findViewById(R.id.button_cancel).performClick();
        // The permission intent was already removed above, so null here means the cancel started
        // nothing new.
        assertNull(shadowOf(main).getNextStartedActivity());

        // From the Mine tab, with the permission held: 确定 places the call.
        main.findViewById(R.id.layout_customer_service).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_submit).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed URI is the shown number with its dashes removed: 400-000-0000 becomes
        // tel:4000000000.
        assertEquals("tel:4000000000", call.getDataString());
    }

    /**
     * Clicks the entry, removes the next started intent and checks its component class, returning
     * the intent so a caller can start that screen with it. If no activity was started, the intent
     * is null and the check throws NullPointerException instead of an assertion message.
     */
    private static Intent assertOpens(MainActivity main, int entry, Class<?> screen) {
        click(main.findViewById(entry));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A click, then the frame after it (Butter Knife takes no second click within one). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
