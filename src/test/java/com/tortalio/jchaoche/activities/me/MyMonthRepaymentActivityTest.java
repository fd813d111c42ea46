/*
 * Opens MyMonthRepaymentActivity from the Mine tab and checks its ExpandableListView: one group
 * per repayment contract, titled with the CommodityName found through each order's car. Expanding
 * a group collapses any other, its child rows follow the group row in the list, and the group's
 * left icon switches between icon_open and icon_close, compared by the resource the drawable was
 * created from. A new user with no repayments gets the empty-state text and icon with the list
 * hidden.
 */
package com.tortalio.jchaoche.activities.me;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;

import static com.tortalio.jchaoche.AppTestSupport.waitFor;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.idle;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.open;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.openFromMine;
import static com.tortalio.jchaoche.activities.me.MyOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMonthRepaymentActivityTest {

    @Test
    public void oneGroupPerContractOneOpenAtATime() {
        Store store = AppTestSupport.SERVER.store();
        AppTestSupport.logIn();
        MyMonthRepaymentActivity screen = open(MyMonthRepaymentActivity.class, openFromMine(R.id.text_view_repayment));
        ExpandableListView list = screen.findViewById(R.id.list_view);
        // Waits until the list lays out its first rows.
        waitFor("the contracts", () -> list.getChildCount() > 0);
        // The seeded repayment plans of 13800000000: orders 3001 (4 of 12 terms paid) and 3002.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        // The no-data text stays hidden while there are groups.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.text_no_data).getVisibility());
        for (int group = 0; group < 2; group++) {
            // Group g's title comes from order ID "300" + (g + 1): group 0 from 3001, group 1 from
            // 3002.
            String car = store.car(store.order("OrderID", "300" + (group + 1)).get("CommodityID").getAsString())
                    .get("CommodityName").getAsString();
            assertEquals(car, text(list.getChildAt(group), R.id.text_group));
        }

        // Contract 3002 (2 of 12 terms of 2380 paid from 2024-05-15) opens below its title.
        list.getChildAt(1).findViewById(R.id.left_icon).performClick();
        idle();
        assertTrue(list.isGroupExpanded(1));
        assertEquals(R.mipmap.icon_open, icon(list.getChildAt(1)));
        // With group 1 expanded, its children follow it in the list, so child index 2 is its first
        // term and index 4 its third.
        View paid = list.getChildAt(2);
        assertEquals("第1期", text(paid, R.id.text_term));
        assertEquals("￥2380.0", text(paid, R.id.text_money));
        assertEquals("2024-05-01至2024-05-15", text(paid, R.id.text_time));
        assertEquals("已缴纳", text(paid, R.id.text_state));
        View due = list.getChildAt(4);
        assertEquals("第3期", text(due, R.id.text_term));
        // An unpaid term shows a due-by text in place of the paid state.
        assertEquals("请在2024-07-15前完成缴纳", text(due, R.id.text_state));

        // Opening the other closes it.
        list.getChildAt(0).findViewById(R.id.text_group).performClick();
        idle();
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));
        assertEquals(R.mipmap.icon_open, icon(list.getChildAt(0)));
        assertEquals("第1期", text(list.getChildAt(1), R.id.text_term));

        // Tapping the open group's title again closes it, and with nothing open both group rows
        // show the closed icon.
        list.getChildAt(0).findViewById(R.id.text_group).performClick();
        idle();
        assertFalse(list.isGroupExpanded(0));
        assertEquals(R.mipmap.icon_close, icon(list.getChildAt(0)));
        assertEquals(R.mipmap.icon_close, icon(list.getChildAt(1)));

        // Contract 3002, closed when 3001 opened, opens again with one tap.
        list.getChildAt(1).findViewById(R.id.text_group).performClick();
        idle();
        assertTrue(list.isGroupExpanded(1));
    }

    @Test
    public void noRepaymentsShowTheEmptyState() {
        MyOrderActivityTest.logInNewUser();
        MyMonthRepaymentActivity screen = Robolectric.buildActivity(MyMonthRepaymentActivity.class).setup().get();
        waitFor("the empty state", () -> screen.findViewById(R.id.text_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.icon_no_data).getVisibility());
        // The list itself is hidden when there is no data.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.list_view).getVisibility());
        assertEquals("暂无月供记录", text(screen, R.id.text_no_data));
    }

    private static int icon(View group) {
        // getCreatedFromResId returns the resource the drawable was loaded from, which is compared
        // with the R.mipmap ids.
        return shadowOf(((ImageView) group.findViewById(R.id.left_icon)).getDrawable()).getCreatedFromResId();
    }
}
