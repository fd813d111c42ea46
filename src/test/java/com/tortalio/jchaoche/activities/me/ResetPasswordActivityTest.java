/*
 * Drives the password-setting and phone-verification screens under Robolectric against the
 * in-process ApiServer. Each test uses its own phone from freshPhone. logInNewUser seeds a
 * passwordless user twice: as a row in the server store and as the cached current user. The test
 * then walks from Settings into ResetPasswordActivity and types back the SMS code the server
 * recorded. Outcomes are checked on both sides: the server row's PassWord and the locally cached
 * user's password.
 */
package com.tortalio.jchaoche.activities.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortalio.data.APIParams;
import com.tortalio.data.model.User;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.ApiServer;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static com.tortalio.jchaoche.activities.LoginActivityTest.freshPhone;
import static com.tortalio.jchaoche.activities.LoginActivityTest.type;
import static com.tortalio.jchaoche.activities.LoginActivityTest.click;
import static com.tortalio.jchaoche.activities.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    /**
     * The same instance as AppTestSupport.SERVER, so rows added to its store here are shared with
     * every other test that uses it.
     */
    private static final ApiServer SERVER = AppTestSupport.SERVER;

    /** A user without a password (as after an SMS registration), logged in on this device. */
    private static JsonObject logInNewUser(String phone) {
        // The server row and the local User carry the same UID, "T" plus the phone (phone 138…
        // gives "T138…"), and an empty password. The row object is returned so tests can read
        // PassWord back from it, expecting the server to update this same object.
        JsonObject row = new JsonObject();
        row.addProperty("UID", "T" + phone);
        row.addProperty("NickName", phone);
        row.addProperty("PassWord", "");
        SERVER.store().users().add(row);
        User user = new User();
        user.setUid("T" + phone);
        user.setNickName(phone);
        user.setPassWord("");
        // The login flag and the current user are both set, so Settings and the reset screen act
        // for this user without a real login.
        UserPreferenceUtils.setLoginStatus(true);
        UserPreferenceUtils.updateCurrentUser(user);
        return row;
    }

    private static ResetPasswordActivity openFromSettings() {
        // A click only records the Intent it would start; the test builds ResetPasswordActivity
        // from that Intent so any extras Settings adds reach the screen.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.text_reset_password);
        Intent next = shadowOf(setting).getNextStartedActivity();
        return Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
    }

    private static String sendCode(Activity screen, int button, String phone) {
        // The code held before the send is kept so the wait below ends only on a newly issued
        // code, not on one left by an earlier send for this phone; null means none was sent yet.
        String before = SERVER.lastSmsCode(phone);
        type(screen, R.id.editText_phone_num, phone);
        click(screen, button);
        waitFor("the SMS code", () -> SERVER.lastSmsCode(phone) != null && !SERVER.lastSmsCode(phone).equals(before));
        // The toast is also awaited, so the UI has acknowledged the send before the code is
        // returned.
        waitForToast("验证码已发送");
        return SERVER.lastSmsCode(phone);
    }

    /** Job 13: set a password from Settings; a password login with it then succeeds. */
    @Test
    public void passwordSetInSettingsLogsIn() {
        String phone = freshPhone();
        JsonObject row = logInNewUser(phone);
        ResetPasswordActivity reset = openFromSettings();
        // The title text shows which mode the screen opened in for a user reached from Settings.
        assertEquals("设置密码", ((TextView) reset.findViewById(R.id.text_view_title)).getText().toString());
        Button submit = reset.findViewById(R.id.button_submit);
        // Submit stays disabled until code, password and confirmation are all filled; the check
        // after typing only the password proves the confirmation alone still blocks it.
        assertFalse(submit.isEnabled());
        type(reset, R.id.editText_verify_code, sendCode(reset, R.id.button_get_verify_code, phone));
        type(reset, R.id.editText_password, "abc123");
        assertFalse(submit.isEnabled());
        type(reset, R.id.editText_sure_password, "abc123");
        assertTrue(submit.isEnabled());
        click(reset, R.id.button_submit);
        // Finishing is the success signal; the toast is read only after it.
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Both the server row and the cached user must hold APIParams.encryptMd5 of the password,
        // not the plain text.
        assertEquals(APIParams.encryptMd5("abc123"), row.get("PassWord").getAsString());
        assertEquals(APIParams.encryptMd5("abc123"), UserPreferenceUtils.getCurrentUser().getPassWord());

        // Clearing the cached user makes the login below depend on the server accepting the new
        // password.
        UserPreferenceUtils.clearCurrentUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login screen to its password mode before the fields are filled.
        click(login, R.id.rb_login_by_pass_word);
        type(login, R.id.editText_phone_num, phone);
        type(login, R.id.editText_password, "abc123");
        click(login, R.id.button_login);
        waitFor("the password login", login::isFinishing);
        assertTrue(UserPreferenceUtils.isLogin());
        assertEquals("T" + phone, UserPreferenceUtils.getCurrentUser().getUid());
    }

    /** A confirmation that differs and a wrong code are refused, and the password stays. */
    @Test
    public void mismatchAndWrongCodeAreRefused() {
        String phone = freshPhone();
        JsonObject row = logInNewUser(phone);
        ResetPasswordActivity reset = openFromSettings();
        // With the phone field still empty, the refusal toast is read at once, with no wait for
        // the server.
        click(reset, R.id.button_get_verify_code);
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        String code = sendCode(reset, R.id.button_get_verify_code, phone);
        type(reset, R.id.editText_verify_code, code);
        type(reset, R.id.editText_password, "abc123");
        // The confirmation differs only in its last character; the mismatch toast is read without
        // waiting.
        type(reset, R.id.editText_sure_password, "abc124");
        click(reset, R.id.button_submit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.editText_sure_password, "abc123");
        // Picks a six-digit code sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(reset, R.id.editText_verify_code, code.equals("000000") ? "111111" : "000000");
        click(reset, R.id.button_submit);
        waitForToast("验证码错误");
        // A wrong code keeps the screen open and leaves both the server row and the cached user
        // with an empty password.
        assertFalse(reset.isFinishing());
        assertEquals("", row.get("PassWord").getAsString());
        assertEquals("", UserPreferenceUtils.getCurrentUser().getPassWord());
    }

    /** Job 13: verify a phone: the code is sent, the button counts down, confirm hands the phone back. */
    @Test
    public void verifyPhoneSendsCodeAndReturnsThePhone() {
        String phone = freshPhone();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        TextView getCode = verify.findViewById(R.id.button_get_verification_num);
        String code = sendCode(verify, R.id.button_get_verification_num, phone);
        // One second on the main looper lets the countdown start, and the send button stays
        // disabled while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(getCode.isEnabled());

        // substring(1) drops the first digit, so "123456" becomes "23456": five digits trip the
        // length check.
        type(verify, R.id.editText_verify_num, code.substring(1));
        click(verify, R.id.button_sure);
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(verify.isFinishing());

        type(verify, R.id.editText_verify_num, code);
        click(verify, R.id.button_sure);
        // A full-length code finishes the screen with RESULT_OK and the typed phone in the "phone"
        // extra.
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals(phone, shadowOf(verify).getResultIntent().getStringExtra("phone"));
    }
}
