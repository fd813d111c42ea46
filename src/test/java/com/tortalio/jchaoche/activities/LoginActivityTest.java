/*
 * Exercises LoginActivity against the test server: SMS-code login started from the Mine tab,
 * registration offered for an unknown phone, and the checks of password mode. The public static
 * helpers type, click, waitForToast and freshPhone hold no state. click idles the main looper
 * after each tap so posted work runs before the next step. Each test starts logged out, and SMS
 * codes are read back from the server with lastSmsCode.
 */
package com.tortalio.jchaoche.activities;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.views.CustomViewPager;
import com.tortalio.jchaoche.views.SuggestDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.ApiServer;

import static com.tortalio.jchaoche.AppTestSupport.PHONE;
import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final ApiServer SERVER = AppTestSupport.SERVER;

    /** A phone number the stand-in has not seen in this run. */
    public static String freshPhone() {
        // nanoTime/1000 gives microseconds, % 100000000 keeps the last eight digits, and %08d pads
        // them. For example, 123456789012345 ns becomes 56789012, giving the phone 13956789012.
        // Calls in the same microsecond give the same number.
        return "139" + String.format("%08d", System.nanoTime() / 1000 % 100000000L);
    }

    /** Types into the screen's field with the given id. */
    public static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Taps a view and idles. Butter Knife ignores a tap until the main looper has run the runnable
     * its previous tap posted; a test that ended right after a tap left that switch off (the looper
     * is reset between tests), so it is turned back on first.
     */
    public static void click(android.app.Activity screen, int id) {
        try {
            // The field is static, so setBoolean takes null as its target; if Butter Knife renames
            // the field, the error surfaces as an AssertionError here.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
        // Idling runs whatever the tap posted, including Butter Knife's re-enable, before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(final String text) {
        // Only the latest toast is compared, so a matching toast that has since been replaced by
        // another is not seen.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Before
    public void loggedOut() {
        // Clearing the stored user makes each test begin logged out, whatever the previous test
        // left.
        UserPreferenceUtils.clearCurrentUser();
    }

    /** Job 12: the Mine tab asks for a login; an SMS-code login brings the user back to Mine. */
    @Test
    public void codeLoginFromMineTabReturnsToMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.button_mine);
        ShadowActivity.IntentForResult forLogin = shadowOf(main).getNextStartedActivityForResult();
        // The Mine tab starts login for a result with request code 111; the result code 112
        // checked below is what sends Main to the Mine page.
        assertEquals(111, forLogin.requestCode);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
        Button getCode = login.findViewById(R.id.button_get_verification_num);
        Button loginButton = login.findViewById(R.id.button_login);

        type(login, R.id.editText_phone_num, PHONE);
        click(login, R.id.button_get_verification_num);
        waitForToast("验证码已发送");
        // Ten more seconds of looper time move the code button's countdown to 50, while the button
        // stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(getCode.isEnabled());
        assertEquals("( 50 ) S", getCode.getText().toString());

        // The login button stays off until the code field is filled.
        assertFalse(loginButton.isEnabled());
        type(login, R.id.editText_password, SERVER.lastSmsCode(PHONE));
        assertTrue(loginButton.isEnabled());
        click(login, R.id.button_login);
        waitFor("the login", login::isFinishing);

        assertTrue(UserPreferenceUtils.isLogin());
        assertEquals(SERVER.store().userByPhone(PHONE).get("UID").getAsString(),
                UserPreferenceUtils.getCurrentUser().getUid());
        ShadowActivity shadowLogin = shadowOf(login);
        assertEquals(112, shadowLogin.getResultCode());
        // Main only sees the result when it is handed back explicitly, with the intent it started
        // plus Login's result code and data.
        shadowOf(main).receiveResult(forLogin.intent, shadowLogin.getResultCode(), shadowLogin.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Page 2 and the checked Mine radio button show the return landed on Mine; the login text
        // must show the phone.
        assertEquals(2, ((CustomViewPager) main.findViewById(R.id.viewpager_main)).getCurrentItem());
        assertEquals(R.id.button_mine, ((RadioGroup) main.findViewById(R.id.radio_group_main)).getCheckedRadioButtonId());
        assertEquals(PHONE, ((TextView) main.findViewById(R.id.text_login)).getText().toString());
    }

    /** An unknown phone: a wrong code is refused; with the right code the app offers to register. */
    @Test
    public void unknownPhoneIsOfferedRegistrationThenLoggedIn() {
        String phone = freshPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.editText_phone_num, phone);
        click(login, R.id.button_get_verification_num);
        waitForToast("验证码已发送");
        String code = SERVER.lastSmsCode(phone);
        Callable<Boolean> registerDialogShown = () -> ShadowDialog.getLatestDialog() instanceof SuggestDialog
                && ShadowDialog.getLatestDialog().isShowing();

        // The wrong code is chosen to differ from the real one: 000000, unless that is the code
        // sent, in which case 111111.
        type(login, R.id.editText_password, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.button_login);
        waitForToast("验证码错误");
        assertFalse(ShadowDialog.getLatestDialog() instanceof SuggestDialog);

        type(login, R.id.editText_password, code);
        // Counting users before the tap lets the cancel and submit steps check that only
        // submitting adds one.
        int users = SERVER.store().users().size();
        click(login, R.id.button_login);
        waitFor("the register dialog", registerDialogShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(users, SERVER.store().users().size());
        assertFalse(login.isFinishing());

        // A second tap with the same correct code must bring the dialog back after a cancel.
        click(login, R.id.button_login);
        waitFor("the register dialog again", registerDialogShown);
        assertEquals("检测到您尚未注册，是否选择注册？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_submit).performClick();
        // Submitting both registers the phone and logs it in, so the screen finishes and the
        // stored user is the new row.
        waitFor("the login after registering", login::isFinishing);
        assertNotNull(SERVER.store().userByPhone(phone));
        assertEquals(users + 1, SERVER.store().users().size());
        assertEquals(SERVER.store().userByPhone(phone).get("UID").getAsString(),
                UserPreferenceUtils.getCurrentUser().getUid());
        Intent result = shadowOf(login).getResultIntent();
        assertTrue(result.getBooleanExtra("login", false));
    }

    /** Empty or malformed phone for a code; password mode: the button follows the field, faults are told. */
    @Test
    public void passwordLoginRules() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button getCode = login.findViewById(R.id.button_get_verification_num);
        Button loginButton = login.findViewById(R.id.button_login);
        click(login, R.id.button_get_verification_num);
        // With an empty phone the toast is asserted without waiting, so it must appear during the
        // tap itself; the format check is waited for.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.editText_phone_num, "12345");
        click(login, R.id.button_get_verification_num);
        waitForToast("手机号码格式不正确");

        click(login, R.id.rb_login_by_pass_word);
        // Switching to password mode hides the code button, so the following taps exercise only
        // the password path.
        assertFalse(getCode.isShown());
        type(login, R.id.editText_phone_num, freshPhone());
        type(login, R.id.editText_password, "123456");
        click(login, R.id.button_login);
        waitForToast("你尚未注册");

        type(login, R.id.editText_phone_num, PHONE);
        type(login, R.id.editText_password, "654321");
        click(login, R.id.button_login);
        waitForToast("密码错误");
        assertFalse(UserPreferenceUtils.isLogin());
        type(login, R.id.editText_password, "");
        assertFalse(loginButton.isEnabled());

        // 123456 is the seeded user's password, and a password login stores the phone as the
        // nickname.
        type(login, R.id.editText_password, "123456");
        click(login, R.id.button_login);
        waitFor("the login", login::isFinishing);
        assertTrue(UserPreferenceUtils.isLogin());
        assertEquals(PHONE, UserPreferenceUtils.getCurrentUser().getNickName());
    }
}
