/*
 * Exercises the Settings screen under Robolectric. The first test reaches it from the Mine tab of
 * MainActivity, then covers about-us, customer service, and log-out, with its effects back on
 * MainActivity. The second test covers the version check and the update download. Each navigation
 * step is followed by reading the Intent the click recorded and building the next activity from
 * it. The version test changes the shared server's version number and sets it to "2" in a finally
 * block, whatever the outcome.
 */
package com.tortalio.jchaoche.activities.me;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.LoginActivity;
import com.tortalio.jchaoche.activities.MainActivity;
import com.tortalio.jchaoche.helper.CheckVersionHelper;
import com.tortalio.jchaoche.views.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import stub.server.ApiServer;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static com.tortalio.jchaoche.activities.LoginActivityTest.click;
import static com.tortalio.jchaoche.activities.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static final ApiServer SERVER = AppTestSupport.SERVER;

    /** Job 14: Mine -> Settings: about us, customer service, log out back to the login entry. */
    @Test
    public void settingsFromMineAboutUsAndLogOut() {
        // Logging in before MainActivity is built lets the Mine tab show AppTestSupport.PHONE in
        // its login entry.
        AppTestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomViewPager pager = main.findViewById(R.id.viewpager_main);
        TextView loginEntry = main.findViewById(R.id.text_login);
        click(main, R.id.button_mine);
        // Mine is page index 2 of the main pager.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(AppTestSupport.PHONE, loginEntry.getText().toString());
        click(main, R.id.text_setting);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        click(setting, R.id.text_about_us);
        Intent about = shadowOf(setting).getNextStartedActivity();
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("关于我们", ((TextView) aboutUs.findViewById(R.id.text_view_title)).getText().toString());

        click(setting, R.id.layout_customer_service);
        // Customer service only requests CALL_PHONE here; the test checks the request, not a call.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(setting).getLastRequestedPermission().requestedPermissions);

        // Log-out finishes Settings, clears the login flag and UID, moves the still-live
        // MainActivity pager back to page 0, and resets its login entry to the prompt with the
        // login image visible.
        click(setting, R.id.button_exit);
        assertTrue(setting.isFinishing());
        assertFalse(UserPreferenceUtils.isLogin());
        assertNull(UserPreferenceUtils.getCurrentUser().getUid());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("请登录", loginEntry.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_login).getVisibility());
        // Once logged out, Mine starts LoginActivity for a result instead of switching tabs.
        click(main, R.id.button_mine);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** "Current version": up to date says so; a newer one on the server is offered and downloaded. */
    @Test
    public void currentVersionChecksAndDownloadsUpdate() {
        AppTestSupport.logIn();
        // Mounted external storage makes the download land under the external storage directory,
        // checked near the end.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        try {
            // Version "1" on the server counts as current: only a toast, and no dialog is created.
            SERVER.store().setVersionNum("1");
            click(setting, R.id.layout_current_version);
            waitForToast("当前已经是最新版本！");
            assertNull(ShadowDialog.getLatestDialog());

            SERVER.store().setVersionNum("3");
            // A phone with memory to spare: Robolectric reports none free, where the upgrade stops.
            ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
            // 512L << 20 is 536,870,912 bytes, 512 MiB.
            memory.availMem = 512L << 20;
            shadowOf(setting.getApplicationContext().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
            click(setting, R.id.layout_current_version);
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertTrue(((TextView) update.findViewById(R.id.updatedetail_tv)).getText().toString()
                    .contains("新增芝麻信用认证"));
            // Confirming dismisses the update dialog and opens a download dialog, which becomes
            // the latest dialog.
            update.findViewById(R.id.upgrade_sure_btn).performClick();

            final Dialog download = ShadowDialog.getLatestDialog();
            assertFalse(update.isShowing());
            assertTrue(download.isShowing());
            final TextView state = download.findViewById(R.id.downloadapk_state_tv);
            // The state text is the wait condition; the bar reaching 100 and the install button
            // being enabled are checked once it reads complete.
            waitFor("the download", () -> "下载完成!".equals(state.getText().toString()));
            assertEquals(100, ((ProgressBar) download.findViewById(R.id.downloadapk_progress_pb)).getProgress());
            assertEquals("100%", ((TextView) download.findViewById(R.id.downloadapk_progress_Tv)).getText().toString());
            assertTrue(download.findViewById(R.id.install_sure_btn).isEnabled());
            File saved = new File(Environment.getExternalStorageDirectory(), "SP/APK/NEWSPSYSTEM.apk");
            System.out.println("update saved at " + saved);
            // Matching lengths with the server's update file show the whole file was written.
            assertEquals(new File("stubs/server/jincihaoche-update.apk").length(), saved.length());

            // Without external storage the update goes under the app's own files.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
            // With storage removed, the returned path's parent directory must already exist; the
            // path is the failure message.
            String apk = CheckVersionHelper.getInstance().getApkStorePath("APK", "NEWSPSYSTEM.apk");
            assertTrue(apk, new File(apk).getParentFile().isDirectory());
        } finally {
            // Restores the server's version so other tests see "2" even if an assertion above
            // failed.
            SERVER.store().setVersionNum("2");
        }
    }
}
