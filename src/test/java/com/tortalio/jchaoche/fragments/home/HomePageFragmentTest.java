/*
 * Drives MainActivity's home list end to end under Robolectric against AppTestSupport.SERVER.
 * After the first load it checks the banner pager and the car list, draws the banner indicator
 * into a bitmap to read a dot's color, and taps the banner, replaying the started intent into a
 * WebViewActivity. It then edits a car in the server's store, pulls to refresh, and follows a car
 * pair and a brand shortcut into the detail screen and the Cars tab. The one controller lives in
 * mController so tearDown can pass it to CarFragmentTest.destroy, and CarFragmentTest.settle runs
 * after each step that loads data before any view is read.
 */
package com.tortalio.jchaoche.fragments.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.MainActivity;
import com.tortalio.jchaoche.activities.car.ProductDetailActivity;
import com.tortalio.jchaoche.activities.common.WebViewActivity;
import com.tortalio.jchaoche.fragments.car.CarFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static com.tortalio.jchaoche.fragments.car.CarFragmentTest.models;
import static com.tortalio.jchaoche.fragments.car.CarFragmentTest.settle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    /**
     * Kept as a field rather than a local so tearDown still destroys the activity when an
     * assertion fails midway.
     */
    private ActivityController<MainActivity> mController;

    @After
    public void tearDown() {
        CarFragmentTest.destroy(mController);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsBannersAndCarPairsRefreshesAndOpensBannerCarAndBrand() {
        // Called only for its effect on SERVER before the activity exists; the returned port is
        // not used.
        AppTestSupport.SERVER.port();
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mController.get();
        RecyclerView home = main.findViewById(R.id.recycler_view);
        // getChildAt only returns views the RecyclerView has already laid out, so the loads must
        // settle before any child is read.
        settle();

        // The 3 banners, the 6 recommended cars in 3 pairs between the brand row and the steps row.
        RollPagerView banner = home.getChildAt(0).findViewById(R.id.auto_scroll_banner);
        // getRealCount excludes the extra pages a looping adapter adds, so it matches the 3
        // banners the server returns.
        assertEquals(3, ((LoopPagerAdapter) banner.getViewPager().getAdapter()).getRealCount());
        assertEquals(6, home.getAdapter().getItemCount());
        // The dot of the page shown is drawn in color_gray_main.
        View dots = banner.getChildAt(1);
        // Real pixels exist only because of GraphicsMode NATIVE; the indicator is drawn into an
        // ARGB_8888 bitmap of its own size so one pixel can be read.
        Bitmap bitmap = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(bitmap));
        // Using half the height for both x and y samples a point h/2 from the left edge, e.g. (10,
        // 10) for a 20 px tall strip, where the test expects the centre of the current dot.
        int middle = dots.getHeight() / 2;
        assertEquals(ContextCompat.getColor(main, R.color.color_gray_main), bitmap.getPixel(middle, middle));

        // A tap on the banner opens its link.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // Robolectric does not launch started activities itself, so the popped intent is fed to a
        // real WebViewActivity to check its title and loaded URL.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("新春购车季 首付低至5800元", ((TextView) web.findViewById(R.id.text_view_title)).getText().toString());
        // The expected URL is prefixed with SERVER.baseUrl(), so it holds for whatever address the
        // server runs on.
        assertEquals(AppTestSupport.SERVER.baseUrl() + "page/news-1", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Pull to refresh shows what the server has now.
        JsonObject car = AppTestSupport.SERVER.store().car("1001");
        String name = car.get("Car_Type_Name").getAsString();
        car.addProperty("Car_Type_Name", "朗逸 新款");
        // The finally block restores the old name even if the refresh throws, so later tests that
        // share the store see car 1001 unchanged.
        try {
            ((SmartRefreshLayout) main.findViewById(R.id.smart_refresh_layout)).autoRefresh();
            settle();
        } finally {
            car.addProperty("Car_Type_Name", name);
        }
        // Child 2 is the first car pair; its left card is car 1001.
        View pair = home.getChildAt(2);
        assertEquals("朗逸 新款", ((TextView) pair.findViewById(R.id.text_car_info_left)).getText().toString());

        pair.findViewById(R.id.layout_left).performClick();
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // activity started since the last call.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("commodityId"));

        // A brand shortcut opens the Cars tab with that brand only; "更多好车" lifts the filter.
        home.getChildAt(1).findViewById(R.id.layout_car_2).performClick();
        settle();
        // Pager page 1 is the Cars tab.
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertEquals("起亚", CarFragmentTest.text(main, R.id.tv_brand));
        // The exact two models, in this order, show that the list was filtered and not only
        // relabelled.
        assertEquals(asList("K3 2023款 1.5L CVT 新锐版", "智跑 2023款 2.0L 自动舒适版"), models(main));
        home.getChildAt(1).findViewById(R.id.text_more_good_car).performClick();
        settle();
        // Back to all 6 models once the filter is lifted.
        assertEquals(6, models(main).size());
    }
}
