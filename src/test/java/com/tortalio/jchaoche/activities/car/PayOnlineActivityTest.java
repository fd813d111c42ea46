/*
 * Tests the payment screen for intention money and deposits over four channels: the UnionPay web
 * page, the pay SDK with the UnionPay plugin, Alipay and WeChat. Each test copies a seeded order
 * into the shared store with addOrder and opens the screen with ready, which waits until the sum
 * and channels have loaded. Started intents are followed by hand, because Robolectric only records
 * them. Payment outcomes are set through static fields of the SDK classes on the test classpath
 * and through the jc.alipay.key system property, and the @After method sets them back to not paid.
 * The store's transaction list supplies the transaction number expected on the success screen.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortalio.data.model.Order;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.me.UnionWebPayActivity;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.valbedor.cppaysdk.activity.Initialize;
import com.valbedor.cppaysdk.bean.OrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.Store;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayOnlineActivityTest {
    private static final Store STORE = AppTestSupport.SERVER.store();
    /**
     * The counter is static, so IDs keep rising across all tests in one run; the first order made
     * gets 770001.
     */
    private static long sNextId = 770000;

    @After
    public void standInsBackToNotPaid() {
        // These static fields decide what the UnionPay and Alipay SDK classes report. Resetting
        // them keeps one test's success from leaking into the next.
        UPPayAssistEx.payResult = "fail";
        PayTask.resultStatus = "6001";
        System.clearProperty("jc.alipay.key");
    }

    @Test
    public void depositPaidOnTheUnionPayWebPage() throws Exception {
        AppTestSupport.logIn();
        JsonObject order = addOrder(5);
        Order row = new Order();
        row.setOrderNo(order.get("OrderNo").getAsString());
        OrderInfoDetailActivity detail = Robolectric.buildActivity(OrderInfoDetailActivity.class,
                new Intent().putExtra("Order", row)).setup().get();
        ViewGroup steps = detail.findViewById(R.id.order_schedule_container);
        // addOrder(5) keeps six steps, indexes 0 to 5, so the last row is the one that offers the
        // deposit payment.
        waitFor("the order's steps", () -> steps.getChildCount() == 6);
        // The pay button inside the last step row is found by the view id 5.
        steps.getChildAt(5).findViewById(5).performClick();
        PayOnlineActivity pay = ready(shadowOf(detail).getNextStartedActivity());
        assertEquals("定金支付", text(pay, R.id.text_view_title));
        assertEquals("定金", text(pay, R.id.text_money_type));
        // The deposit sum is shown with the yuan sign and two decimals.
        assertEquals("￥5000.00", text(pay, R.id.text_pay_sum));
        for (int id : new int[]{R.id.rb_union_web, R.id.rb_union_sdk, R.id.rb_alipay, R.id.rb_wechat}) {
            assertEquals(View.VISIBLE, pay.findViewById(id).getVisibility());
        }

        pay.findViewById(R.id.rb_union_web).performClick();
        pay.findViewById(R.id.button_pay).performClick();
        // peek leaves the intent in the record, so the next line can still take it.
        waitFor("the pay page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        UnionWebPayActivity web = open(UnionWebPayActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("定金支付", text(web, R.id.text_view_title));
        JsonObject transaction = lastTransaction(order);
        WebView view = web.findViewById(R.id.webView);
        String page = shadowOf(view).getLastLoadedUrl();
        // The page address carries the number of the transaction the server stored for this order.
        assertEquals(STORE.base() + "/pay/union?no=" + transaction.get("TransactionsingleNo").getAsString(), page);
        String time = transaction.get("Time").getAsString();

        // What the WebView does with the page: "确认支付" loads the link, whose answer leads to
        // the address the screen watches for.
        String link = STORE.base() + anchor(get(page), "pay");
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A true result means the screen's client handles the link itself, and the last loaded URL
        // confirms that it loaded the link.
        assertTrue(client.shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        // The server answers the pay link with a 302, and redirect reads its Location without
        // following it.
        String done = redirect(link);
        assertEquals("http://m.paydone.example/", done);
        // Intercepting the finish address makes the screen close itself and the pay screen, and
        // idle runs the work that was posted.
        client.shouldInterceptRequest(view, done);
        idle();
        assertTrue(web.isFinishing());
        assertTrue(pay.isFinishing());

        PaySuccessActivity success = open(PaySuccessActivity.class, shadowOf(pay).getNextStartedActivity());
        String carName = STORE.car(order.get("CommodityID").getAsString()).get("Car_Type_Name").getAsString();
        assertEquals(carName, text(success, R.id.tv_car_model));
        assertEquals("定金", text(success, R.id.tv_money_type));
        assertEquals("￥5000.00", text(success, R.id.tv_money));
        assertEquals(transaction.get("TransactionsingleNo").getAsString(), text(success, R.id.tv_num));
        assertEquals(time, text(success, R.id.tv_paytime));
        // EarnestMoneyState is read from the store object that addOrder inserted, so it reflects
        // the server's update.
        assertEquals(1, order.get("EarnestMoneyState").getAsInt());
    }

    @Test
    public void intentionMoneyThroughThePaySdkNotPaidThenPaid() {
        AppTestSupport.logIn();
        JsonObject order = addOrder(1);
        // As IdentityAffirmActivity opens it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayOnlineActivity.class)
                .putExtra("orderId", order.get("OrderID").getAsString())
                .putExtra("orderNo", order.get("OrderNo").getAsString()).putExtra("payType", "1");
        PayOnlineActivity pay = ready(start);
        assertEquals("意向金支付", text(pay, R.id.text_view_title));
        // With payType "1" the screen uses the intention-money title and shows a sum of 1000.00.
        assertEquals("￥1000.00", text(pay, R.id.text_pay_sum));
        pay.findViewById(R.id.rb_union_sdk).performClick();

        payBySdk(pay, order);
        // With payResult at its reset value "fail", the screen shows the toast asserted here and
        // stays open for another try.
        assertEquals("支付未完成：支付状态未知，请到后台查询", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        UPPayAssistEx.payResult = "success";
        payBySdk(pay, order);
        assertTrue(pay.isFinishing());
        PaySuccessActivity success = open(PaySuccessActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("意向金", text(success, R.id.tv_money_type));
        assertEquals("￥1000.00", text(success, R.id.tv_money));
        assertEquals(lastTransaction(order).get("TransactionsingleNo").getAsString(), text(success, R.id.tv_num));
    }

    @Test
    public void alipayNeedsTheKeySettingAndWeChatTheApp() throws Exception {
        AppTestSupport.logIn();
        JsonObject order = addOrder(5);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayOnlineActivity.class)
                .putExtra("orderId", order.get("OrderID").getAsString())
                .putExtra("orderNo", order.get("OrderNo").getAsString()).putExtra("payType", "2")
                .putExtra("carName", "测试车");
        // Without jc.alipay.key the order cannot be signed, so the screen reports the key fault
        // instead of starting Alipay.
        PayOnlineActivity unsigned = ready(start);
        unsigned.findViewById(R.id.rb_alipay).performClick();
        unsigned.findViewById(R.id.button_pay).performClick();
        waitFor("the key fault", () -> "支付未完成：商户私钥无效，无法签名".equals(ShadowToast.getTextOfLatestToast()));

        System.setProperty("jc.alipay.key", privateKey());
        PayOnlineActivity pay = ready(start);
        pay.findViewById(R.id.rb_alipay).performClick();
        pay.findViewById(R.id.button_pay).performClick();
        // After the reset, PayTask reports "6001", and the screen stays open with the asserted
        // toast; switching to "9000" then counts as paid.
        waitFor("Alipay's answer", () -> "支付未完成：支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        PayTask.resultStatus = "9000";
        pay.findViewById(R.id.button_pay).performClick();
        waitFor("the success page", () -> pay.isFinishing());
        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen receives the transaction number in the transactionNo extra.
        assertEquals(lastTransaction(order).get("TransactionsingleNo").getAsString(), success.getStringExtra("transactionNo"));

        PayOnlineActivity weChat = ready(start);
        weChat.findViewById(R.id.rb_wechat).performClick();
        weChat.findViewById(R.id.button_pay).performClick();
        // No WeChat app is registered in the Robolectric package manager, so choosing WeChat only
        // shows the toast.
        waitFor("the WeChat answer", () -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Pays through the pay SDK as Robolectric runs it: Initialize, the UnionPay plugin, and back. */
    private static void payBySdk(PayOnlineActivity pay, JsonObject order) {
        // Clearing first makes sure the intent waited for below comes from this tap.
        forgetStarted(pay);
        pay.findViewById(R.id.button_pay).performClick();
        waitFor("the pay SDK", () -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toSdk = shadowOf(pay).getNextStartedActivityForResult();
        forgetStarted(pay);
        // The intent to the SDK carries mode "01" and an order info whose merchant order number is
        // the transaction just stored.
        assertEquals("01", toSdk.intent.getStringExtra("mode"));
        OrderInfo info = (OrderInfo) toSdk.intent.getSerializableExtra("orderInfo");
        assertEquals(lastTransaction(order).get("TransactionsingleNo").getAsString(), info.getMerOrderNo());
        // As at a first launch, the phone-state permission is not granted yet.
        shadowOf(pay.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        Initialize sdk = Robolectric.buildActivity(Initialize.class, toSdk.intent).setup().get();
        idle();
        // Once the looper runs, Initialize starts the UnionPay plugin for a result. The plugin's
        // result then passes up through Initialize to the pay screen, and each step is fed by
        // hand.
        ShadowActivity.IntentForResult toPlugin = shadowOf(sdk).getNextStartedActivityForResult();
        forgetStarted(sdk);
        PayActivity plugin = Robolectric.buildActivity(PayActivity.class, toPlugin.intent).setup().get();
        shadowOf(sdk).receiveResult(toPlugin.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
        idle();
        assertTrue(sdk.isFinishing());
        shadowOf(pay).receiveResult(toSdk.intent, shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        idle();
    }

    /** Robolectric keeps one record of started activities for all screens: clears it. */
    private static void forgetStarted(android.app.Activity activity) {
        // Each get removes one intent, so looping until null empties the record. The for-result
        // list is a separate record and is drained separately.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            continue;
        }
    }

    private static PayOnlineActivity ready(Intent intent) {
        PayOnlineActivity pay = open(PayOnlineActivity.class, intent);
        // The pay button stays disabled until the sum and channels load, so its becoming enabled
        // marks the screen as ready.
        waitFor("the sum and platforms", () -> pay.findViewById(R.id.button_pay).isEnabled());
        return pay;
    }

    /** An RSA private key (PKCS8, Base64) made for the test, as the setting jc.alipay.key holds it. */
    public static String privateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A new 2048-bit key is made on every call, and getEncoded on an RSA private key gives
        // PKCS8 bytes.
        generator.initialize(2048);
        return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
    }

    /** The body of a GET, as a browser loads a page. */
    public static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** The href of the page's anchor with that id, its entities undone. */
    public static String anchor(String html, String id) {
        // The id is inserted into the pattern without quoting, so it must not contain regex
        // characters. An empty href still matches.
        Matcher m = Pattern.compile("id=\"" + id + "\" href=\"([^\"]*)\"").matcher(html);
        // The id is used as the failure message, so a failure names the missing anchor.
        assertTrue(id, m.find());
        return m.group(1).replace("&amp;", "&");
    }

    private static String redirect(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read.
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    /** An order of the seeded user copied from the delivered order 3001, cut back to step lastState, nothing paid. */
    private static JsonObject addOrder(int lastState) {
        // A deep copy keeps the seeded order 3001 untouched.
        JsonObject order = STORE.order("OrderID", "3001").deepCopy();
        long id = ++sNextId;
        order.addProperty("OrderID", id);
        order.addProperty("OrderNo", "JP" + id);
        // Intention money counts as paid once the order reaches step 2, while the other two states
        // always start at 0.
        order.addProperty("IntentionalGoldState", lastState >= 2 ? 1 : 0);
        order.addProperty("EarnestMoneyState", 0);
        order.addProperty("ExtractionCarState", 0);
        JsonArray steps = order.getAsJsonArray("Steps");
        // Trailing steps are dropped until lastState + 1 remain; for example, lastState 5 keeps
        // six steps and lastState 1 keeps two.
        while (steps.size() > lastState + 1) {
            steps.remove(steps.size() - 1);
        }
        STORE.orders().add(order);
        return order;
    }

    private static JsonObject lastTransaction(JsonObject order) {
        JsonObject last = null;
        // The loop scans the whole list, so the last matching transaction wins. The result is null
        // if the order has none.
        for (JsonObject transaction : STORE.transactions()) {
            if (transaction.get("OrderID").getAsString().equals(order.get("OrderID").getAsString())) {
                last = transaction;
            }
        }
        return last;
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the intent targets a different screen than the one expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
