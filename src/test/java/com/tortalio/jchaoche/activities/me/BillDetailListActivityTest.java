/*
 * Checks BillDetailListActivity against the transactions in SERVER's store. The first test
 * rebuilds the expected list itself: the user's paid transactions, newest first, with a month
 * header before the first transaction of each month, and compares it with the adapter, where view
 * type 10 marks headers. It then checks the newest row's fields and that tapping the row opens
 * BillDetailActivity showing the same transaction and its car. The second test gives a new user
 * the empty-state row, then changes the stored password so the server refuses the session and the
 * list stays empty.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.tortalio.data.model.BillDetailBean;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.idle;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.open;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.openFromMine;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillDetailListActivityTest {
    /**
     * Label for each ProjectPayType value, indexed directly by it, so a type above 3 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] MONEY_TYPES = {"", "意向金", "定金", "租金"};

    @Test
    public void billsByMonthThenOneBill() {
        Store store = AppTestSupport.SERVER.store();
        String uid = AppTestSupport.logIn().getUid();
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject transaction : store.transactions()) {
            // Only this user's transactions with Paid equal to 1 are expected in the list.
            if (transaction.get("UID").getAsString().equals(uid) && transaction.get("Paid").getAsInt() == 1) {
                paid.add(transaction);
            }
        }
        // Sorted by Time as text, newest first; this matches time order only because the strings
        // are fixed-width with the year first.
        paid.sort((a, b) -> b.get("Time").getAsString().compareTo(a.get("Time").getAsString()));
        List<String> expected = new ArrayList<>();
        for (JsonObject transaction : paid) {
            String time = transaction.get("Time").getAsString();
            // Characters 0 to 3 are taken as the year and 5 to 6 as the month, joined with the
            // header's year and month characters.
            String month = time.substring(0, 4) + "年" + time.substring(5, 7) + "月";
            // After the sort, transactions of one month sit together, so one header per month
            // lands just before its group.
            if (!expected.contains(month)) {
                expected.add(month);
            }
            expected.add(transaction.get("TransactionsingleNo").getAsString());
        }

        BillDetailListActivity bills = open(BillDetailListActivity.class, openFromMine(R.id.text_view_bill));
        RecyclerView list = bills.findViewById(R.id.recycler_view_bill_detail);
        // Waits until the load fills the adapter before reading it.
        waitFor("the bills", () -> list.getAdapter().getItemCount() > 0);
        RecyclerAdapter adapter = (RecyclerAdapter) list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // Header rows hold BillDetailBean and bill rows YRDictionaryListBean, so a wrong view
            // type would throw ClassCastException here.
            shown.add(adapter.getItemViewType(i) == 10 ? ((BillDetailBean) item).getYears()
                    : String.valueOf(((BillDetailBean.YRDictionaryListBean) item).getTransactionsingleNo()));
        }
        assertEquals(expected, shown);

        // Throws if the logged-in user has no paid transaction.
        JsonObject newest = paid.get(0);
        String sum = "￥" + newest.get("Sum").getAsString();
        String moneyType = MONEY_TYPES[newest.get("ProjectPayType").getAsInt()];
        // The car name is traced from the transaction to its order and from the order's
        // CommodityID to the car.
        String car = store.car(store.order("OrderID", newest.get("OrderID").getAsString())
                .get("CommodityID").getAsString()).get("Car_Type_Name").getAsString();
        // Child 0 is the newest month's header and child 1 its first bill, which assumes both rows
        // are laid out.
        assertEquals(expected.get(0), text(list.getChildAt(0), R.id.tv_month));
        View row = list.getChildAt(1);
        assertEquals(sum, text(row, R.id.text_money));
        assertEquals(moneyType, text(row, R.id.text_money_type));
        assertEquals(newest.get("PaymentMethod").getAsString(), text(row, R.id.text_pay_type));
        assertEquals(newest.get("Time").getAsString(), text(row, R.id.text_time));

        row.performClick();
        // Builds the screen from the intent the row click started.
        BillDetailActivity bill = open(BillDetailActivity.class, shadowOf(bills).getNextStartedActivity());
        assertEquals(car, text(bill, R.id.tv_car_model));
        assertEquals(moneyType, text(bill, R.id.tv_money_type));
        assertEquals(sum, text(bill, R.id.tv_money));
        assertEquals(newest.get("PaymentMethod").getAsString(), text(bill, R.id.tv_pay_model));
        assertEquals(newest.get("TransactionsingleNo").getAsString(), text(bill, R.id.tv_num));
        assertEquals(newest.get("Time").getAsString(), text(bill, R.id.tv_paytime));
    }

    @Test
    public void noBillsShowTheEmptyStateAndARefusedSessionTells() {
        JsonObject user = MyOrderActivityTest.logInNewUser();
        // Built directly rather than from the Mine tab, so it loads for the new user just logged
        // in.
        BillDetailListActivity bills = Robolectric.buildActivity(BillDetailListActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view_bill_detail);
        // A single child means the adapter holds only the empty-state row.
        waitFor("the empty state", () -> list.getChildCount() == 1);
        assertEquals("暂无账单记录", text(list.getChildAt(0), R.id.tv_item_alertcontent));

        // The user object lives in the store, so changing its PassWord makes the server refuse the
        // session the app still holds.
        user.addProperty("PassWord", "changed");
        ShadowToast.reset();
        BillDetailListActivity refused = Robolectric.buildActivity(BillDetailListActivity.class).setup().get();
        waitFor("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Runs what the refusal posted before checking that the adapter stayed empty.
        idle();
        assertEquals(0, ((RecyclerView) refused.findViewById(R.id.recycler_view_bill_detail)).getAdapter().getItemCount());
    }
}
