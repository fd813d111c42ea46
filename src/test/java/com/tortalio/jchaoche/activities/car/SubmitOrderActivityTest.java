/*
 * Tests SubmitOrderActivity with the intent ProductDetailActivity builds for car 1001, taken from
 * SERVER's store. The logged-in test picks a colour, a plate and a store through
 * GetCarShopActivity, submits, and checks that the store gained exactly one order with those
 * choices and that IdentityAffirmActivity starts with that order's numbers and the two contracts.
 * The logged-out test shows a submit going to LoginActivity first; after an SMS login, a later
 * submit, and a LoginStatus event on EventBus, the screen only asks for a store and sends no
 * order. Every screen opened through ScreenSteps is destroyed after each test.
 */
package com.tortalio.jchaoche.activities.car;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.data.model.Term;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.LoginActivity;
import com.tortalio.jchaoche.views.WrapLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.tortalio.jchaoche.AppTestSupport.PHONE;
import static com.tortalio.jchaoche.AppTestSupport.SERVER;
import static com.tortalio.jchaoche.AppTestSupport.logIn;
import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest {
    /**
     * Read once per test, since JUnit makes a new instance of the class for every test method.
     */
    private final JsonObject mCar = SERVER.store().car("1001");

    @After
    public void closeScreens() {
        // Runs after each test, pass or fail, so no screen from one test is left to react to the
        // events of the next.
        ScreenSteps.closeAll();
    }

    /** The intent ProductDetailActivity makes for the car with its second (36-month) term picked. */
    private Intent fromProductDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class);
        intent.putExtra("commodityId", mCar.get("CommodityID").getAsString());
        // Index 1 of the car's List array is the term whose down payment and 36 monthly payments
        // the pay-plan text is checked against.
        intent.putExtra("term", new Gson().fromJson(mCar.getAsJsonArray("List").get(1), Term.class));
        intent.putExtra("carColor", mCar.get("Car_Colour").getAsString());
        intent.putExtra("licensePlate", mCar.get("CarLicensePlate").getAsString());
        intent.putExtra("picUrl", mCar.get("ProductUrl").getAsString());
        intent.putExtra("carBrand", mCar.get("Car_Type_Name").getAsString());
        // Two contracts built on SERVER.baseUrl; the same two must reach IdentityAffirmActivity
        // after the submit.
        intent.putExtra("contract", ScreenSteps.contracts());
        return intent;
    }

    private List<JsonObject> ordersOfUser() {
        // Finds the user by PHONE for the UID, then lists that user's orders; counted before and
        // after a submit.
        return SERVER.store().ordersOf(SERVER.store().userByPhone(PHONE).get("UID").getAsString());
    }

    @Test
    public void chosenColourPlateAndStoreMakeTheOrderThenIdentityOpens() {
        logIn();
        SubmitOrderActivity screen = ScreenSteps.open(SubmitOrderActivity.class, fromProductDetail()).get();
        assertEquals("朗逸 2023款 1.5L 自动舒适版", ((TextView) screen.findViewById(R.id.text_car_info)).getText().toString());
        assertEquals("首付：24180元 月供：3090*36期", ((TextView) screen.findViewById(R.id.text_pay_plans)).getText().toString());
        RadioGroup colours = screen.findViewById(R.id.radio_group_color);
        WrapLayout plates = screen.findViewById(R.id.wrap_layout);
        // Each group has three choices, and index 1 of each is the one the order must carry later.
        assertEquals(3, colours.getChildCount());
        assertEquals("黑色", ((TextView) colours.getChildAt(1)).getText().toString());
        assertEquals(3, plates.getChildCount());
        assertEquals("沪", ((TextView) plates.getChildAt(1)).getText().toString());
        // Clicking the radio button selects it within the group.
        colours.getChildAt(1).performClick();
        plates.getChildAt(1).performClick();

        // The stores for the chosen plate come from the stand-in; tapping one fills the store.
        ScreenSteps.tap(screen, R.id.text_view_choose_city);
        // follow checks the next started screen is GetCarShopActivity before building it.
        GetCarShopActivity shops = ScreenSteps.follow(GetCarShopActivity.class);
        // The shop list receives the plate just chosen.
        assertEquals("沪", shops.getIntent().getStringExtra("CarLicensePlate"));
        // This call only waits until the other store is listed, proving both stores of the plate
        // show before one is picked.
        ScreenSteps.row(shops, R.id.recycler_view_shop, R.id.tv_store_name, "上海浦东店");
        ScreenSteps.row(shops, R.id.recycler_view_shop, R.id.tv_store_name, "上海徐汇店").performClick();
        assertTrue(shops.isFinishing());
        // Exactly two stores exist for that plate.
        assertEquals(2, ((RecyclerView) shops.findViewById(R.id.recycler_view_shop)).getAdapter().getItemCount());
        assertEquals("上海徐汇店", ((TextView) screen.findViewById(R.id.text_view_choose_city)).getText().toString());

        // Counted first so the check is relative, since the store is shared by every test in the
        // run and may already hold orders.
        int before = ordersOfUser().size();
        ScreenSteps.tap(screen, R.id.button_submit);
        // started waits until the app starts a screen, so the order request has finished when it
        // returns.
        Intent identity = ScreenSteps.started(IdentityAffirmActivity.class);
        List<JsonObject> orders = ordersOfUser();
        assertEquals(before + 1, orders.size());
        // The new order is taken as the last entry ordersOf returns.
        JsonObject order = orders.get(orders.size() - 1);
        assertEquals(order.get("OrderNo").getAsString(), identity.getStringExtra("OrderNo"));
        assertEquals(order.get("OrderID").getAsString(), identity.getStringExtra("OrderId"));
        assertEquals("2004", identity.getStringExtra("SPStoreID"));
        assertEquals(2, ((List<?>) identity.getSerializableExtra("contract")).size());
        assertEquals("黑色", order.get("Car_Color").getAsString());
        assertEquals("沪", order.get("CarLicensePlate").getAsString());
        assertEquals("S04", order.get("StoreID").getAsString());
        // The order's term ID must be the term the intent carried.
        assertEquals("10012", order.get("Commodity_TermID").getAsString());
    }

    @Test
    public void submitAsksForALoginAndAStoreBeforeAnyOrder() {
        // Starts logged out so the submit needs a login first.
        UserPreferenceUtils.clearCurrentUser();
        SubmitOrderActivity screen = ScreenSteps.open(SubmitOrderActivity.class, fromProductDetail()).get();
        ScreenSteps.tap(screen, R.id.button_submit);
        LoginActivity login = ScreenSteps.follow(LoginActivity.class);

        // Logging in confirms the order at once, once a store is chosen; with none the screen asks for one.
        int before = ordersOfUser().size();
        // Kept so the wait below passes only on a new code sent by this request, not an older one.
        String oldCode = SERVER.lastSmsCode(PHONE);
        ((EditText) login.findViewById(R.id.editText_phone_num)).setText(PHONE);
        ScreenSteps.tap(login, R.id.button_get_verification_num);
        // Waits for the server to record a fresh code and then for the screen's toast before
        // typing it.
        waitFor("the SMS code", () -> SERVER.lastSmsCode(PHONE) != null && !SERVER.lastSmsCode(PHONE).equals(oldCode));
        waitFor("the code's reply", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.editText_password)).setText(SERVER.lastSmsCode(PHONE));
        ScreenSteps.tap(login, R.id.button_login);
        // The login makes the submit screen retry the order at once; with no store chosen it
        // refuses, the login screen finishes, and the count stays unchanged.
        waitFor("the refusal", () -> "请选择提车门店".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.isFinishing());
        assertEquals(before, ordersOfUser().size());

        // Logged in now, a submit without a store only asks for one.
        ShadowToast.reset();
        ScreenSteps.tap(screen, R.id.button_submit);
        assertEquals("请选择提车门店", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ordersOfUser().size());

        // So does a login made on another screen, before any order is sent.
        ShadowToast.reset();
        // The toast is checked straight after post with no wait, so the screen must handle the
        // LoginStatus event on the posting thread.
        EventBus.getDefault().post(new EventTypeBean("LoginStatus", true));
        assertEquals("请选择提车门店", ShadowToast.getTextOfLatestToast());
    }
}
