/*
 * Drives the car search from MainActivity: a tap on the search button makes the main screen start
 * SearchCarByBrandOrModelActivity, and that intent is taken from the main screen's shadow and
 * built into a live screen. Submitting a query finishes the search screen, switches the main pager
 * to index 1 and lists only the matching models. The query history is read back as the texts of
 * the chips in layout_flow_history: the newest comes first, a tapped chip runs its query again,
 * and the delete icon empties it for later search screens too. tearDown hands the main controller
 * to CarFragmentTest.destroy after each test.
 */
package com.tortalio.jchaoche.activities.car;

import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortalio.data.utils.UserPreferenceUtils;
import com.tortalio.jchaoche.AppTestSupport;
import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.activities.MainActivity;
import com.tortalio.jchaoche.fragments.car.CarFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.tortalio.jchaoche.fragments.car.CarFragmentTest.models;
import static com.tortalio.jchaoche.fragments.car.CarFragmentTest.settle;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchCarByBrandOrModelActivityTest {
    /**
     * Held in a field so tearDown can destroy the main screen after the test, whether it passed or
     * failed.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;

    @After
    public void tearDown() {
        CarFragmentTest.destroy(mController);
    }

    @Test
    public void queryFiltersTheCarsAndLandsInTheHistoryWhichSearchesAgainAndClears() {
        AppTestSupport.SERVER.port();
        UserPreferenceUtils.clearCurrentUser();
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        settle();

        // From the Home tab's search field: the query opens the Cars tab with the matching car.
        mMain.findViewById(R.id.button_search_car).performClick();
        SearchCarByBrandOrModelActivity search = open();
        // The test depends on the history being empty when it starts.
        assertEquals(0, history(search).size());
        search(search, "朗逸");
        assertTrue(search.isFinishing());
        // Index 1 of the pager is the tab the query lands on, and the main search button then
        // shows the query text.
        assertEquals(1, mMain.mViewPager.getCurrentItem());
        assertEquals("朗逸", CarFragmentTest.text(mMain, R.id.button_search_car));
        assertEquals(asList("朗逸 2023款 1.5L 自动舒适版"), models(mMain));
        // A second query from the Cars tab replaces the filter, so only the newer model is listed.
        search(searchFromCarsTab(), "速腾");
        assertEquals(asList("速腾 2023款 200TSI 超越版"), models(mMain));

        // The newest query comes first; a chip searches again.
        search = searchFromCarsTab();
        // Two queries give two chips with the newer one first.
        assertEquals(asList("速腾", "朗逸"), history(search));
        ((ViewGroup) search.findViewById(R.id.layout_flow_history)).getChildAt(1).performClick();
        settle();
        assertTrue(search.isFinishing());
        assertEquals(asList("朗逸 2023款 1.5L 自动舒适版"), models(mMain));

        // Each call builds a fresh search screen, which reads the history again.
        search = searchFromCarsTab();
        search.findViewById(R.id.image_delete_history).performClick();
        // Runs what the delete click posted before the chips are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history(search).size());
        // A new screen is still empty, so the clear reached the stored history and not just this
        // screen's layout.
        assertEquals(0, history(searchFromCarsTab()).size());
    }

    private static void search(SearchCarByBrandOrModelActivity search, String query) {
        ((SearchView) search.findViewById(R.id.search_view)).setQuery(query, true);
        settle();
    }

    private SearchCarByBrandOrModelActivity searchFromCarsTab() {
        // Taps the search button inside the Cars tab through CarFragmentTest.view, not the one on
        // the Home tab.
        CarFragmentTest.view(mMain, R.id.button_search_car).performClick();
        return open();
    }

    private SearchCarByBrandOrModelActivity open() {
        // getNextStartedActivity removes the intent it returns, so each open() must follow exactly
        // one tap that started a search screen.
        return Robolectric.buildActivity(SearchCarByBrandOrModelActivity.class, shadowOf(mMain).getNextStartedActivity())
                .setup().get();
    }

    private static List<String> history(SearchCarByBrandOrModelActivity search) {
        ViewGroup flow = search.findViewById(R.id.layout_flow_history);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Every child of the flow layout is cast to TextView, so any other kind of child there
            // would throw ClassCastException.
            chips.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return chips;
    }
}
