/*
 * Drives MyOrderActivity, OrderInfoDetailActivity and the screens they start against SERVER's
 * store, adding orders copied from seeded order 3001 with their Steps cut back to a given step.
 * The list loads pages of 8: a finger drawn up on layout_refresh loads the next page and one drawn
 * down reloads page 1; the detail screen's step actions open identity or payment screens by step,
 * and a cancel asks in a dialog before the server applies or refuses it. The static helpers here
 * (openFromMine, logInNewUser, open, text, idle) are shared with the other Mine tests. sNextId is
 * one static counter for new user UIDs and order IDs, so every one made in a run is distinct.
 */
package com.tortalio.jchaoche.activities.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortalio.data.model.Order;
import com.tortalio.data.model.User;
import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.MainActivity;
import com.tortalio.jchaoche.activities.car.CancelOrderActivity;
import com.tortalio.jchaoche.activities.car.IdentityAffirmActivity;
import com.tortalio.jchaoche.activities.car.OrderInfoDetailActivity;
import com.tortalio.jchaoche.activities.car.PayOnlineActivity;
import com.tortalio.jchaoche.base.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Store;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private static final Store STORE = AppTestSupport.SERVER.store();
    /**
     * Incremented before each use for users and orders alike; the first new user gets UID 880001
     * and nickname "137%08d" of it, 13700880001.
     */
    private static long sNextId = 880000;

    @Test
    public void ordersPageByPageThenDetailStepAndCancel() {
        String uid = AppTestSupport.logIn().getUid();
        // Step 1 keeps Steps 0 and 1, so the detail shows two steps and the identity action; its
        // CreateDate is the one the row at position 0 is later checked to show.
        JsonObject mine = addOrder(uid, "2099-01-01 00:00:00", 1);
        // Counted after the new order is added, so the paging loop stops at the true total.
        int total = STORE.ordersOf(uid).size();
        MyOrderActivity orders = open(MyOrderActivity.class, openFromMine(R.id.text_view_indent));
        RecyclerView list = orders.findViewById(R.id.recycler_view_order);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 8);
        // Each pull adds up to 8 rows; for a total of 19 the waits expect 16, then 19.
        while (list.getAdapter().getItemCount() < total) {
            int shown = list.getAdapter().getItemCount();
            loadMore(orders);
            waitFor("the next page", () -> list.getAdapter().getItemCount() == Math.min(shown + 8, total));
        }
        // HaseMore 0: a further pull asks for nothing.
        loadMore(orders);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Scrolling to the top and idling lays out row 0, since findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        list.scrollToPosition(0);
        idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String carName = car(mine).get("Car_Type_Name").getAsString();
        assertEquals(carName, text(first, R.id.text_car_info));
        assertEquals("身份验证", text(first, R.id.text_order_state));
        first.findViewById(R.id.layout_order_detail).performClick();
        OrderInfoDetailActivity detail = open(OrderInfoDetailActivity.class, shadowOf(orders).getNextStartedActivity());
        waitFor("the detail", () -> text(detail, R.id.text_order_id).length() > 0);
        assertEquals(mine.get("OrderNo").getAsString(), text(detail, R.id.text_order_id));
        assertEquals("2099-01-01 00:00:00", text(detail, R.id.text_create_time));
        assertEquals(carName, text(detail, R.id.text_car_type));
        assertEquals("白色", text(detail, R.id.text_car_color));
        assertEquals("张三", text(detail, R.id.text_obligor_name));
        assertEquals("首付：9200元   首年月供：2410*12期", text(detail, R.id.text_pay_money));
        assertEquals("确认订单", text(detail, R.id.text_order_state_description));
        ViewGroup steps = detail.findViewById(R.id.order_schedule_container);
        assertEquals(2, steps.getChildCount());
        // The action in step child i has view id i, here 1.
        TextView action = steps.getChildAt(1).findViewById(1);
        assertEquals("去身份认证", action.getText().toString());
        action.performClick();
        Intent identity = shadowOf(detail).getNextStartedActivity();
        assertEquals(IdentityAffirmActivity.class.getName(), identity.getComponent().getClassName());
        assertEquals(mine.get("OrderNo").getAsString(), identity.getStringExtra("OrderNo"));
        assertEquals(mine.get("OrderID").getAsString(), identity.getStringExtra("OrderId"));
        assertEquals("2001", identity.getStringExtra("SPStoreID"));
        assertEquals(2, ((List<?>) identity.getSerializableExtra("contract")).size());

        // Cancel asks first; "取消" leaves the order alone, "确定" cancels it.
        detail.findViewById(R.id.tv_cancel_order).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否取消订单", ((TextView) ask.findViewById(R.id.text_content)).getText().toString());
        // The dialog's cancel button closes it and starts nothing; peekNextStartedActivity does
        // not consume an intent, so the later check still sees the next one.
        ask.findViewById(R.id.button_cancel).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(detail).peekNextStartedActivity());
        detail.findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_submit).performClick();
        // The confirm sends the cancel; once the detail starts its next screen, the store's
        // record, the same object as mine, shows OrderCancelState 1.
        waitFor("the cancel", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(1, mine.get("OrderCancelState").getAsInt());
        CancelOrderActivity cancelled = open(CancelOrderActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals(carName, text(cancelled, R.id.text_car_info));
        // The list marks row 0 cancelled without the test refreshing it.
        waitFor("the list to show it cancelled", () -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.image_cancel_state).getVisibility() == View.VISIBLE;
        });
        // After that update the list holds a single page of 8 rows.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void lastStepActsByStateAndARefusedCancelOnlyTells() {
        String uid = AppTestSupport.logIn().getUid();
        // Step 5 keeps Steps 0 to 5, so the last step's action opens PayOnlineActivity with
        // payType "2".
        JsonObject deposit = addOrder(uid, "2000-01-01 00:00:00", 5);
        OrderInfoDetailActivity detail = openDetail(deposit);
        ViewGroup steps = detail.findViewById(R.id.order_schedule_container);
        // Step child 5 holds its action under view id 5.
        steps.getChildAt(5).findViewById(5).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayOnlineActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("payType"));
        assertEquals(deposit.get("OrderID").getAsString(), pay.getStringExtra("orderId"));
        assertEquals(deposit.get("OrderNo").getAsString(), pay.getStringExtra("orderNo"));
        assertEquals(car(deposit).get("Car_Type_Name").getAsString(), pay.getStringExtra("carName"));

        // A shipped car cannot be cancelled: the stand-in says why and nothing opens.
        JsonObject shipped = addOrder(uid, "2000-01-01 00:00:00", 6);
        OrderInfoDetailActivity shippedDetail = openDetail(shipped);
        shippedDetail.findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_submit).performClick();
        // The refusal is the server's message in a toast; nothing opens and OrderCancelState stays
        // 0.
        waitFor("the refusal", () -> "车辆已发车，订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(shippedDetail).peekNextStartedActivity());
        assertEquals(0, shipped.get("OrderCancelState").getAsInt());

        // A cancelled order offers no cancel and its last step no action.
        OrderInfoDetailActivity cancelled = openDetail(STORE.order("OrderID", "3005"));
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals("订单已取消", text(cancelled, R.id.text_order_state_description));
        ViewGroup cancelledSteps = cancelled.findViewById(R.id.order_schedule_container);
        View last = cancelledSteps.getChildAt(cancelledSteps.getChildCount() - 1);
        // The last step draws no connecting line below it.
        assertEquals(View.GONE, last.findViewById(R.id.line_bottom).getVisibility());
        // Tapping the last step's time text of a cancelled order starts nothing.
        last.findViewById(R.id.text_view_time).performClick();
        assertNull(shadowOf(cancelled).peekNextStartedActivity());
    }

    @Test
    public void emptyUntilOrdersComeThenRefreshAndAFailedLoadMoreSkipsNoPage() {
        JsonObject user = logInNewUser();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view_order);
        // A single child means only the empty-state row is shown.
        waitFor("the empty state", () -> list.getChildCount() == 1);
        assertEquals("暂无订单", text(list.getChildAt(0), R.id.tv_item_alertcontent));

        // 17 orders one day apart make pages of 8, 8 and 1.
        for (int i = 0; i < 17; i++) {
            addOrder(user.get("UID").getAsString(), "2024-01-" + (10 + i) + " 00:00:00", 1);
        }
        // A pull-down refresh loads the new orders into the empty list.
        refresh(orders);
        waitFor("page 1 by refresh", () -> list.getAdapter().getItemCount() == 8);
        assertFalse(((RecyclerAdapter) list.getAdapter()).isExistType(10000));

        // While the session is refused on the server a load-more or a refresh fails; the next
        // load-more after each still brings the page that follows those shown.
        user.addProperty("PassWord", "changed");
        loadMore(orders);
        // A finished load is recognised by its loading dialog closing.
        waitFor("the failed load-more", () -> !ShadowDialog.getLatestDialog().isShowing());
        user.addProperty("PassWord", "");
        loadMore(orders);
        waitFor("page 2", () -> list.getAdapter().getItemCount() > 8);
        // 16 rows prove the failed load-more did not move the page on, so page 2 still came next.
        assertEquals(16, list.getAdapter().getItemCount());
        user.addProperty("PassWord", "changed");
        refresh(orders);
        waitFor("the failed refresh", () -> !ShadowDialog.getLatestDialog().isShowing());
        user.addProperty("PassWord", "");
        loadMore(orders);
        waitFor("page 3", () -> list.getAdapter().getItemCount() > 16);
        // After the failed refresh the next load-more still brings page 3, the single 17th order.
        assertEquals(17, list.getAdapter().getItemCount());

        // Pull to refresh goes back to page 1.
        refresh(orders);
        // A working refresh drops back to the first 8.
        waitFor("page 1 again", () -> list.getAdapter().getItemCount() == 8);
    }

    /** Opens the Mine tab of the main page as a logged-in user, taps the entry and gives what it starts. */
    static Intent openFromMine(int entry) {
        // Each call builds a new MainActivity that is not destroyed here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_mine).performClick();
        idle();
        main.findViewById(entry).performClick();
        // open then checks the intent targets the expected screen.
        return shadowOf(main).getNextStartedActivity();
    }

    /** A user with no orders, bills or repayments, added to the stand-in and logged in. */
    static JsonObject logInNewUser() {
        JsonObject user = new JsonObject();
        user.addProperty("UID", String.valueOf(++sNextId));
        user.addProperty("NickName", String.format("137%08d", sNextId));
        user.addProperty("PassWord", "");
        // The same object is stored, so later edits to it by a test change the server's record.
        STORE.users().add(user);
        User me = new User();
        me.setUid(user.get("UID").getAsString());
        me.setNickName(user.get("NickName").getAsString());
        // The session password "" matches the stored PassWord until a test changes it.
        me.setPassWord("");
        UserPreferenceUtils.setLoginStatus(true);
        UserPreferenceUtils.updateCurrentUser(me);
        return user;
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // Fails on a wrong target before any screen is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Object parent, int id) {
        // parent must be a View or an Activity; anything else throws ClassCastException.
        View view = parent instanceof View ? ((View) parent).findViewById(id)
                : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An order of the user copied from the seeded, delivered order 3001, cut back to its step lastState. */
    private static JsonObject addOrder(String uid, String date, int lastState) {
        // deepCopy leaves the seeded order 3001 untouched while the copy is changed and trimmed.
        JsonObject order = STORE.order("OrderID", "3001").deepCopy();
        long id = ++sNextId;
        // With id 880002, for example, the copy is order 880002 numbered JT880002.
        order.addProperty("OrderID", id);
        order.addProperty("OrderNo", "JT" + id);
        order.addProperty("UID", uid);
        order.addProperty("CreateDate", date);
        order.addProperty("ExtractionCarState", 0);
        JsonArray steps = order.getAsJsonArray("Steps");
        // Keeps lastState + 1 steps, indexes 0 to lastState; an order with no more steps than that
        // loses none.
        while (steps.size() > lastState + 1) {
            steps.remove(steps.size() - 1);
        }
        STORE.orders().add(order);
        return order;
    }

    private static JsonObject car(JsonObject order) {
        return STORE.car(order.get("CommodityID").getAsString());
    }

    private OrderInfoDetailActivity openDetail(JsonObject row) {
        Order order = new Order();
        order.setOrderNo(row.get("OrderNo").getAsString());
        // The detail gets only the order number and loads the rest itself, hence the wait for the
        // order id text.
        OrderInfoDetailActivity detail = Robolectric.buildActivity(OrderInfoDetailActivity.class,
                new Intent().putExtra("Order", order)).setup().get();
        waitFor("the detail", () -> text(detail, R.id.text_order_id).length() > 0);
        return detail;
    }

    /** A finger drawn up over the list's end. */
    private static void loadMore(MyOrderActivity orders) {
        RecyclerView list = orders.findViewById(R.id.recycler_view_order);
        // Scrolls to the last row first so the upward drag starts at the list's end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // From y 400 to 50, an upward drag.
        drag(orders.findViewById(R.id.layout_refresh), 400, 50);
    }

    /** A finger drawn down over the list's top. */
    private static void refresh(MyOrderActivity orders) {
        ((RecyclerView) orders.findViewById(R.id.recycler_view_order)).scrollToPosition(0);
        idle();
        // From y 10 to 800, a downward drag over the top.
        drag(orders.findViewById(R.id.layout_refresh), 10, 800);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Positions for down, two moves and up; for 400 to 50 they are 400, 225, 50 and 50.
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Events are one second apart at x 100, all sharing the down time t.
            MotionEvent event = MotionEvent.obtain(t, t + i * 1000, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs what the gesture posted, such as the start of a load.
        idle();
    }
}
