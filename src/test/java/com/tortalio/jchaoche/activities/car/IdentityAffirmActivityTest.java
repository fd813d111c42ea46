/*
 * Tests the screen where a buyer confirms identity and bank details for a new order, then
 * authorizes and verifies through Zhima in Alipay before submitting. Each test logs in, makes an
 * order and opens the screen with the extras the order flow passes. The seeded user's saved
 * obligor record is deep-copied before each test and put back after it, because the tests remove
 * or overwrite it in the shared store. Alipay is simulated in three steps: a resolver is
 * registered for alipays: links, the server page named in the link is fetched, and the page's
 * agree link is delivered back through newIntent. Submitting leads to payment while the intention
 * money is unpaid, and to the success screen, with a loan created, once it is paid.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tortalio.data.model.Order;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.common.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.tortalio.jchaoche.AppTestSupport.PHONE;
import static com.tortalio.jchaoche.AppTestSupport.SERVER;
import static com.tortalio.jchaoche.AppTestSupport.logIn;
import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdentityAffirmActivityTest {
    /**
     * This is the store's own user object, so changes the screen makes on the server show up here.
     */
    private final JsonObject mUser = SERVER.store().userByPhone(PHONE);
    private JsonObject mSavedObligor;
    private ActivityController<IdentityAffirmActivity> mController;
    private IdentityAffirmActivity mScreen;

    @Before
    public void keepSavedObligor() {
        // A deep copy is needed because the store's object is edited in place and must be restored
        // exactly.
        mSavedObligor = mUser.getAsJsonObject("Obligor").deepCopy();
    }

    @After
    public void restoreSavedObligor() {
        ScreenSteps.closeAll();
        // add replaces any Obligor the test left behind, and puts it back if the test removed it.
        mUser.add("Obligor", mSavedObligor);
    }

    /** Opens the screen as SubmitOrderActivity does after the order is made. */
    private Order openForNewOrder() {
        logIn();
        Order order = ScreenSteps.newOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentityAffirmActivity.class);
        intent.putExtra("OrderNo", order.getOrderNo());
        // The order ID is sent as a string extra, made by appending an empty string.
        intent.putExtra("OrderId", order.getOrderID() + "");
        intent.putExtra("SPStoreID", "2001");
        // The contract list comes from ScreenSteps, and the first test expects it to produce two
        // agreement rows.
        intent.putExtra("contract", ScreenSteps.contracts());
        mController = ScreenSteps.open(IdentityAffirmActivity.class, intent);
        mScreen = mController.get();
        return order;
    }

    private String text(int viewId) {
        return ((TextView) mScreen.findViewById(viewId)).getText().toString();
    }

    private void tickContracts() {
        ViewGroup contracts = mScreen.findViewById(R.id.layout_contract);
        for (int i = 0; i < contracts.getChildCount(); i++) {
            // Each row's checkbox is clicked once, which ticks a box that starts unticked; calling
            // this twice would untick them again.
            contracts.getChildAt(i).findViewById(R.id.checkbox_agree).performClick();
        }
    }

    private void submitRefused(String message) {
        // Resetting first means the asserted toast must come from this tap and not from an earlier
        // one.
        ShadowToast.reset();
        ScreenSteps.tap(mScreen, R.id.button_submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Makes the alipays: link resolve, as an installed Alipay would. */
    private void installAlipay() {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Launcher";
        shadowOf(mScreen.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setData(Uri.parse("alipays://")), alipay);
    }

    /** Taps a Zhima entry, opens in "Alipay" the stand-in's page and returns its link back. */
    private String zhimaReturnLink(int viewId) throws Exception {
        ScreenSteps.tap(mScreen, viewId);
        // A one-slot array lets the lambda keep the intent it finds while waitFor polls.
        Intent[] alipay = new Intent[1];
        waitFor("Alipay opened", () -> (alipay[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("alipays", alipay[0].getData().getScheme());
        // The url query parameter of the alipays link points to the server's page, which is
        // fetched over real HTTP.
        try (InputStream in = new URL(alipay[0].getData().getQueryParameter("url")).openStream()) {
            // The \A delimiter makes next() return the whole stream as a single token.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            Matcher agree = Pattern.compile("id=\"agree\" href=\"([^\"]+)\"").matcher(page);
            assertTrue(agree.find());
            // The href arrives HTML-escaped, so &amp; is turned back into & before the link is
            // used.
            return agree.group(1).replace("&amp;", "&");
        }
    }

    private void backFromAlipay(String link) {
        // Delivering the return link through newIntent matches Alipay reopening the screen that is
        // already running.
        mController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void savedObligorZhimaAndSubmitLeadToPayment() throws Exception {
        Order order = openForNewOrder();
        EditText name = mScreen.findViewById(R.id.editText_name);
        // The saved obligor loads asynchronously, so the name field is polled until it matches the
        // stored name.
        waitFor("the saved obligor", () -> name.getText().toString().equals(mSavedObligor.get("UserName").getAsString()));
        // A name loaded from the saved record is locked, while the ID number and bank are shown as
        // stored.
        assertFalse(name.isEnabled());
        assertEquals(mSavedObligor.get("ObligorCardID").getAsString(), text(R.id.editText_identity_code));
        assertEquals(mSavedObligor.get("OpenBankName").getAsString(), text(R.id.textView_ban_address));
        assertEquals(PHONE, text(R.id.editText_phone_num));

        // The banks come from the stand-in; leaving the list keeps the saved bank.
        ChooseBankNameActivity banks = ScreenSteps.openChooser(mScreen, R.id.textView_ban_address, ChooseBankNameActivity.class);
        ScreenSteps.row(banks, R.id.recycler_view, R.id.tv_text, "中国农业银行");
        // Leaving the bank list without choosing keeps the saved bank, which is checked at the end
        // against the stored obligor.
        ScreenSteps.tap(banks, R.id.image_back);
        assertTrue(banks.isFinishing());
        ScreenSteps.chooseCity(mScreen, R.id.editText_open_account, "浙江省", "杭州市");
        assertEquals("浙江省 杭州市", text(R.id.editText_open_account));

        ViewGroup contracts = mScreen.findViewById(R.id.layout_contract);
        assertEquals(2, contracts.getChildCount());
        contracts.getChildAt(0).findViewById(R.id.text_agreement).performClick();
        WebViewActivity contract = ScreenSteps.follow(WebViewActivity.class);
        assertEquals("融资租赁合同", ((TextView) contract.findViewById(R.id.text_view_title)).getText().toString());
        tickContracts();

        // Without Alipay the screen offers its download page.
        ScreenSteps.tap(mScreen, R.id.text_no_permission);
        waitFor("the download offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Accepting the offer opens the Alipay download page as a plain web link.
        assertEquals("https://m.alipay.com", download.getDataString());

        installAlipay();
        backFromAlipay(zhimaReturnLink(R.id.text_no_permission));
        waitFor("the authorization", () -> text(R.id.text_no_permission).equals("授权成功"));
        backFromAlipay(zhimaReturnLink(R.id.text_zm_verify));
        waitFor("the verification", () -> text(R.id.text_zm_verify).equals("认证成功"));

        // The details are stored, and the intention money is still to pay.
        ScreenSteps.tap(mScreen, R.id.button_submit);
        Intent pay = ScreenSteps.started(PayOnlineActivity.class);
        assertEquals(order.getOrderNo(), pay.getStringExtra("orderNo"));
        assertEquals(order.getOrderID() + "", pay.getStringExtra("orderId"));
        assertEquals("1", pay.getStringExtra("payType"));
        JsonObject stored = mUser.getAsJsonObject("Obligor");
        // The bank name is unchanged and the bank city comes from the chooser. ObligorSaved on the
        // order shows that the details reached the server.
        assertEquals(mSavedObligor.get("OpenBankName"), stored.get("OpenBankName"));
        assertEquals("杭州市", stored.get("BankCityName").getAsString());
        assertEquals(1, SERVER.store().order("OrderNo", order.getOrderNo()).get("ObligorSaved").getAsInt());
    }

    @Test
    public void eachMissingStepIsRefusedAndWithNothingToPayTheLoanIsCreated() throws Exception {
        // With no saved obligor, every field starts empty and editable, so each missing step can
        // be triggered.
        mUser.remove("Obligor");
        Order order = openForNewOrder();
        // The intention money was paid before (the order detail reopens this screen then).
        JsonObject stored = SERVER.store().order("OrderNo", order.getOrderNo());
        // The test edits the store's order object directly, and with IntentionalGoldState set to 1
        // the submit skips payment.
        stored.addProperty("IntentionalGoldState", 1);
        installAlipay();

        // The refusals come in a fixed order: agreements first, then complete details, then Zhima
        // authorization, then Zhima verification.
        submitRefused("请阅读并同意相关协议");
        tickContracts();
        submitRefused("信息不完整");
        ((EditText) mScreen.findViewById(R.id.editText_name)).setText("李四");
        ((EditText) mScreen.findViewById(R.id.editText_identity_code)).setText("110101199202023456");
        ((EditText) mScreen.findViewById(R.id.editText_bank_code)).setText("6217000010001234");
        ScreenSteps.choose(ScreenSteps.openChooser(mScreen, R.id.textView_ban_address, ChooseBankNameActivity.class), "中国银行");
        assertEquals("中国银行", text(R.id.textView_ban_address));
        ScreenSteps.chooseCity(mScreen, R.id.editText_open_account, "广东省", "深圳市");
        submitRefused("请先进行芝麻授权");

        // A return whose sign does not match its params is refused by the stand-in.
        String link = zhimaReturnLink(R.id.text_no_permission);
        ShadowToast.reset();
        // Replacing the last four characters with zeros breaks the signature while keeping the
        // link's shape. The next refusal shows that a failed return does not count as
        // authorization.
        backFromAlipay(link.substring(0, link.length() - 4) + "0000");
        waitFor("the refusal", () -> "芝麻回传验签失败".equals(ShadowToast.getTextOfLatestToast()));
        submitRefused("请先进行芝麻授权");
        backFromAlipay(link);
        waitFor("the authorization", () -> text(R.id.text_no_permission).equals("授权成功"));
        submitRefused("请先进行芝麻认证");
        backFromAlipay(zhimaReturnLink(R.id.text_zm_verify));
        waitFor("the verification", () -> text(R.id.text_zm_verify).equals("认证成功"));

        ScreenSteps.tap(mScreen, R.id.button_submit);
        ScreenSteps.started(SuccessForOrderActivity.class);
        // LoanCreated is set on the same store object, which shows that the server created the
        // loan.
        assertEquals(1, stored.get("LoanCreated").getAsInt());
        JsonObject obligor = mUser.getAsJsonObject("Obligor");
        assertEquals("李四", obligor.get("UserName").getAsString());
        assertEquals("中国银行", obligor.get("OpenBankName").getAsString());
        assertEquals("深圳市", obligor.get("BankCityName").getAsString());
        // The name and ID number went to the Zhima requests, not to the log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("110101199202023456"));
        }
    }
}
