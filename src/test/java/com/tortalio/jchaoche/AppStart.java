/*
 * Boots the app in Robolectric from whatever activity the manifest marks as launcher, then follows
 * each activity it starts in turn, building each one in its place. Each round idles the main
 * looper for 3 s so that delayed starts fire. When a screen starts nothing further, the loop stops
 * and that screen is taken as the Home screen. On the guide screen it jumps to the last page and
 * presses the start button so the chain continues. It then waits for the Home list to load and
 * prints its banner rows and both cars of each paired row.
 */
package com.tortalio.jchaoche;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.tortalio.data.model.CarCommodityBean;
import com.tortalio.data.model.DoubleBean;
import com.tortalio.data.model.HomeBannerBean;
import com.tortalio.jchaoche.activities.GuideActivity;
import com.tortalio.jchaoche.base.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app in Robolectric from the manifest's launcher with the
 * backend stand-in up, follows the screens a person would, and prints what the Home tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Reading SERVER here runs AppTestSupport's static setup, which starts the server and sets
        // jc.api.prefix before any activity is built.
        System.out.println("backend stand-in at " + AppTestSupport.SERVER.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; if no launcher activity exists for the package, this
        // throws instead of returning.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        System.out.println("launcher: " + first.getSimpleName());
        Activity screen = Robolectric.buildActivity(first, main).setup().get();
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // getNextStartedActivity consumes the intent, so each start is followed only once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("opens: " + type.getSimpleName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            if (screen instanceof GuideActivity) {
                // A person swipes to the last guide page and taps its button.
                android.support.v4.view.ViewPager pager = screen.findViewById(R.id.view_pager_guide);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                screen.findViewById(R.id.button_start).performClick();
            }
        }
        final RecyclerView home = screen.findViewById(R.id.recycler_view);
        // The list counts as ready once the adapter holds a row of view type 103 and item 0, read
        // as a list, has more than one entry.
        AppTestSupport.waitFor("the Home tab's banners and cars", () -> {
            RecyclerAdapter adapter = (RecyclerAdapter) home.getAdapter();
            return adapter.isExistType(103) && ((List<?>) adapter.getItem(0)).size() > 1;
        });
        RecyclerAdapter adapter = (RecyclerAdapter) home.getAdapter();
        System.out.println("Home tab of " + screen.getClass().getSimpleName() + ", " + home.getChildCount() + " rows on screen:");
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            // Rows of type 101 hold a list of banners, while paired car rows are recognised by
            // their DoubleBean item rather than by type.
            if (adapter.getItemViewType(i) == 101) {
                for (Object banner : (List<?>) item) {
                    HomeBannerBean bean = (HomeBannerBean) banner;
                    System.out.println("  banner: " + bean.getNewTitle() + "  " + bean.getImageAddress());
                }
            } else if (item instanceof DoubleBean) {
                for (CarCommodityBean car : new CarCommodityBean[]{((DoubleBean) item).getLeftBean(), ((DoubleBean) item).getRightBean()}) {
                    System.out.println("  recommended: " + car.getCar_Brand_Name() + " " + car.getCar_Type_Name()
                            + "  首付 " + car.getDownPayment());
                }
            }
        }
    }
}
