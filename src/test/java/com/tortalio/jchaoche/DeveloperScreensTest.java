/*
 * Starts developer activities through the same explicit intents their manifest entries resolve,
 * and checks what each one shows or opens against the test server whose base URL is BASE. The
 * start helper fails when a class has no manifest entry, and zhimaPage follows a started alipays
 * link back to the server and fetches its page. Alipay's result comes from PayTask's static
 * resultStatus and the key from the jc.alipay.key property. The @After method resets both, so one
 * test cannot change another's outcome.
 */
package com.tortalio.jchaoche;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tortalio.jchaoche.activities.car.PayOnlineActivityTest;
import com.tortalio.jchaoche.activities.me.ZMActionActivity;
import com.tortalio.jchaoche.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The developer screens as their manifest entries start them, and WeChat's pay callback. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperScreensTest {
    private static final String BASE = AppTestSupport.SERVER.baseUrl();

    /**
     * Runs after every test, so a test that sets status 9000 or the key property does not change
     * what the next test's first payment returns.
     */
    @After
    public void alipayBackToNotPaid() {
        PayTask.resultStatus = "6001";
        System.clearProperty("jc.alipay.key");
    }

    @Test
    public void overdueListShowsItsCount() {
        TestMainActivity screen = start(TestMainActivity.class).setup().get();
        screen.findViewById(R.id.btn_add).performClick();
        // Waits for any toast and then compares its exact text, so a different first toast fails
        // the assert rather than the wait.
        waitFor("the overdue list", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("size-->5---allCount-->7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zhimaLinksOpenInAlipayAndTheReturnLinkIsRead() throws Exception {
        ActivityController<ZMActionActivity> controller = start(ZMActionActivity.class).setup();
        ZMActionActivity screen = controller.get();
        // Without Alipay the screen offers its download page.
        screen.findViewById(R.id.button).performClick();
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否下载并安装支付宝完成认证?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts a VIEW of the download page; peek leaves the intent in place
        // for getNextStartedActivity below.
        waitFor("the download page", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("https://m.alipay.com", shadowOf(screen).getNextStartedActivity().getDataString());

        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLauncher";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        screen.findViewById(R.id.button_au).performClick();
        String auth = zhimaPage(screen);
        assertTrue(auth, auth.contains("芝麻信用授权"));

        // The same button that offered the download now opens the verification page, because
        // Alipay resolves.
        screen.findViewById(R.id.button).performClick();
        String verify = zhimaPage(screen);
        assertTrue(verify, verify.contains("芝麻信用认证") && verify.contains("测试用户"));
        String back = PayOnlineActivityTest.anchor(verify, "agree");
        assertTrue(back, back.startsWith("jincihaoche://jincihaocheRZ?params="));
        // Clearing the log first means only lines written while handling the return link are
        // checked.
        ShadowLog.clear();
        // newIntent delivers the return link to the running screen, which must log its sign and
        // params query values under the tag Dev.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back)));
        Uri link = Uri.parse(back);
        List<String> read = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Dev")) {
            read.add(item.msg);
        }
        assertTrue(read.toString(), read.contains("sign-->" + link.getQueryParameter("sign")));
        assertTrue(read.toString(), read.contains("ZmParams-->" + link.getQueryParameter("params")));
    }

    @Test
    public void alipayScreenToastsTheAnswer() throws Exception {
        System.setProperty("jc.alipay.key", PayOnlineActivityTest.privateKey());
        TestAlipayActivity screen = start(TestAlipayActivity.class).setup().get();
        screen.findViewById(R.id.button_pay).performClick();
        // The first tap runs with the status the @After method leaves, and that yields the cancel
        // toast; switching to 9000 before the second tap yields the success toast.
        waitFor("Alipay's answer", () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        PayTask.resultStatus = "9000";
        screen.findViewById(R.id.button_pay).performClick();
        waitFor("Alipay's answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatPayResultIsToldAndTheCallbackCloses() {
        // codes and told are parallel arrays: 0 maps to success, -2 to cancel, and both -1 and -5
        // to failure.
        int[] codes = {0, -2, -1, -5};
        String[] told = {"支付成功", "支付取消", "支付失败", "支付失败"};
        for (int i = 0; i < codes.length; i++) {
            // A new entry activity is built for each code, because each response must finish the
            // activity that received it.
            WXPayEntryActivity entry = start(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            entry.onResp(resp);
            assertEquals(told[i], ShadowToast.getTextOfLatestToast());
            assertTrue(told[i], entry.isFinishing());
        }
    }

    /** The page of the link the screen opened in Alipay: the stand-in's Zhima page. */
    private static String zhimaPage(Activity screen) throws Exception {
        waitFor("Alipay to open", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Uri opened = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("alipays", opened.getScheme());
        String url = opened.getQueryParameter("url");
        // The link must point under the test server's zm/ path; the page is then fetched directly
        // from that URL.
        assertTrue(url, url.startsWith(BASE + "zm/"));
        return PayOnlineActivityTest.get(url);
    }

    /** The screen as its manifest entry starts it. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), type.getName());
        // Resolving the explicit intent proves the class is declared in the manifest, and the
        // assertion message names the class when it is not.
        assertNotNull(type.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(type, intent);
    }
}
