package com.tortalio.jchaoche.fragments.car;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalio.data.model.CarBrandBean;
import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.EventTypeBean;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.MainActivity;
import com.tortalio.jchaoche.activities.car.SearchCarByBrandOrModelActivity;
import com.tortalio.jchaoche.base.RecyclerAdapter;
import com.tortalio.jchaoche.base.RecyclerViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarFragmentTest {
    private ActivityController<MainActivity> mController;

    @After
    public void tearDown() {
        destroy(mController);
    }

    @Test
    public void carsComePageByPageRefreshToPageOneAndShowTheEmptyRow() {
        mController = startOnCarsTab();
        MainActivity main = mController.get();
        RecyclerView cars = view(main, R.id.recycler_view_choose_car);
        assertEquals(6, models(main).size());

        // Scrolling to the end loads page 2, the last: scrolling on asks for nothing more.
        cars.scrollBy(0, 100000);
        settle();
        assertEquals(12, models(main).size());
        cars.scrollBy(0, 100000);
        settle();
        assertEquals(12, models(main).size());

        // An event that changes no filter reloads nothing (no request, no spinner).
        Dialog spinner = ShadowDialog.getLatestDialog();
        EventBus.getDefault().post(new EventTypeBean("refreshOrderList"));
        assertSame(spinner, ShadowDialog.getLatestDialog());
        settle();
        assertEquals(12, models(main).size());

        ((SmartRefreshLayout) view(main, R.id.smart_refresh_layout)).autoRefresh();
        settle();
        assertEquals(6, models(main).size());

        // A search that matches nothing leaves only the empty row.
        view(main, R.id.button_search_car).performClick();
        SearchCarByBrandOrModelActivity search = Robolectric.buildActivity(SearchCarByBrandOrModelActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("特斯拉", true);
        settle();
        assertEquals(0, models(main).size());
        assertEquals(main.getString(R.string.no_car_data), text(main, R.id.tv_item_alertcontent));
    }

    @Test
    public void brandThenSliderRangeThenPresetFilterTheCars() {
        mController = startOnCarsTab();
        MainActivity main = mController.get();
        // 品牌 drops down the stand-in's brands; one of them filters the list and names the label.
        view(main, R.id.layout_brand).performClick();
        settle();
        RecyclerView brands = view(main, R.id.recycler_view_car_brand);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < brands.getChildCount(); i++) {
            names.add(((TextView) brands.getChildAt(i).findViewById(R.id.tv_car_name)).getText().toString());
        }
        assertEquals(asList("大众", "起亚", "日产", "别克", "丰田", "本田"), names);
        // A row bound again to a brand with no icon drops the icon it showed.
        ImageView icon = brands.getChildAt(0).findViewById(R.id.image_car_icon);
        AppTestSupport.waitFor("the brand icon", () -> icon.getDrawable() != null);
        CarBrandBean noIcon = new CarBrandBean();
        noIcon.setCarName("其他");
        ((RecyclerViewHolder<CarBrandBean>) brands.getChildViewHolder(brands.getChildAt(0))).onBind(noIcon, 0);
        assertNull(icon.getDrawable());
        brands.getChildAt(2).performClick();
        settle();
        assertEquals("日产", text(main, R.id.tv_brand));
        assertEquals(asList("轩逸 2023款 1.6L XL CVT 悦享版", "奇骏 2023款 2.0L CVT 舒适版"), models(main));

        // 首付: the slider's range 1-2万, confirmed, narrows it further.
        view(main, R.id.layout_first_pay).performClick();
        settle();
        View slider = view(main, R.id.seek_bar_price);
        drag(slider, 0, 1);
        drag(slider, 6, 2);
        assertEquals("1.0-2.0万", text(main, R.id.text_price));
        view(main, R.id.button_sure).performClick();
        settle();
        assertEquals("1.0-2.0万", text(main, R.id.tv_first_pay));
        assertEquals(asList("奇骏 2023款 2.0L CVT 舒适版"), models(main));

        // A preset replaces the range; the slider is back at "no limit" and cannot post its old range.
        view(main, R.id.layout_first_pay).performClick();
        settle();
        view(main, R.id.rb_2).performClick();
        settle();
        assertEquals("5千-1万", text(main, R.id.tv_first_pay));
        assertEquals(asList("轩逸 2023款 1.6L XL CVT 悦享版"), models(main));
        assertEquals("不限价格", text(main, R.id.text_price));
        assertFalse(view(main, R.id.button_sure).isEnabled());
    }

    /** Drags the thumb at value from (in 万, 0..6) to value to. */
    private static void drag(View slider, float from, float to) {
        float radius = 10 * slider.getResources().getDisplayMetrics().density;
        float left = slider.getPaddingLeft() + radius;
        float width = slider.getWidth() - slider.getPaddingRight() - radius - left;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = left + (action == MotionEvent.ACTION_DOWN ? from : to) / 6 * width;
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, slider.getHeight() / 2f, 0));
        }
    }

    public static ActivityController<MainActivity> startOnCarsTab() {
        AppTestSupport.SERVER.port();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.button_choose_car).performClick();
        settle();
        return main;
    }

    /** Waits until every request has come back and its reply is shown, then lets animations end. */
    public static void settle() {
        AppTestSupport.waitFor("the stand-in's replies", () -> {
            Dispatcher dispatcher = OkHttpUtils.getOkHttpClient().dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The idle runs what Butter Knife posts on a click: without it the next test's clicks are lost. */
    public static void destroy(ActivityController<? extends Activity> controller) {
        shadowOf(Looper.getMainLooper()).idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** A view of the Cars tab (some of its ids are also on the Home tab). */
    @SuppressWarnings("unchecked")
    public static <V extends View> V view(MainActivity main, int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CarFragment) {
                return (V) fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no Cars tab");
    }

    public static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }

    /** The models the Cars tab lists. */
    public static List<String> models(MainActivity main) {
        RecyclerAdapter rows = (RecyclerAdapter) ((RecyclerView) view(main, R.id.recycler_view_choose_car)).getAdapter();
        List<String> models = new ArrayList<>();
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (rows.getItem(i) instanceof CarCommodityBean) {
                models.add(((CarCommodityBean) rows.getItem(i)).getCar_Type_Name());
            }
        }
        return models;
    }
}
