/*
 * Checks RecyclerAdapter's row bookkeeping. Each added item becomes one row tagged with a view
 * type. Rows can be inserted at a position, removed by type, or cleared, and binding passes a
 * row's item and position to its holder. The anonymous adapter gives every view type one holder
 * that appends each bind's arguments to mBound so they can be asserted.
 */
package com.tortalio.jchaoche.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {
    /**
     * Distinct view-type ids used only by this test.
     */
    private static final int HEADER = 1;
    private static final int CAR = 2;
    private static final int FOOTER = 3;

    /** Records what each bind gets: the item and the position. */
    private final List<Object> mBound = new ArrayList<>();

    private final RecyclerAdapter mAdapter = new RecyclerAdapter() {
        @Override
        public RecyclerViewHolder onCreateViewTypeHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder<Object>(new View(parent.getContext())) {
                @Override
                public void onBind(Object data, int position) {
                    mBound.add(data);
                    mBound.add(position);
                }
            };
        }
    };

    @Test
    public void rowsAndTypes() {
        List<String> banners = Arrays.asList("b1", "b2");
        // A list passed to addData is one row whose item is the list itself, while addDataList
        // adds one row per element.
        mAdapter.addData(banners, HEADER);
        assertEquals(1, mAdapter.getItemCount());
        assertSame(banners, mAdapter.getItem(0));

        mAdapter.addDataList(Arrays.asList("car1", "car2"), CAR);
        mAdapter.addData("more", FOOTER);
        // Inserting at 1 gives rows [banners, "title", "car1", "car2", "more"], five in all.
        mAdapter.addData(1, "title", FOOTER);
        assertEquals(5, mAdapter.getItemCount());
        assertEquals("title", mAdapter.getItem(1));
        assertEquals(FOOTER, mAdapter.getItemViewType(1));
        assertEquals("car1", mAdapter.getItem(2));
        assertEquals(CAR, mAdapter.getItemViewType(3));

        android.support.v7.widget.RecyclerView.ViewHolder holder =
                mAdapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), CAR);
        // Position 3 binds "car2", so mBound receives exactly "car2" then 3.
        mAdapter.bindViewHolder(holder, 3);
        assertEquals(Arrays.<Object>asList("car2", 3), mBound);

        // Both adjacent CAR rows go, the others keep their order.
        mAdapter.removeByType(CAR);
        assertFalse(mAdapter.isExistType(CAR));
        assertTrue(mAdapter.isExistType(FOOTER));
        // What remains is [banners, "title", "more"], so "more" moves to index 2.
        assertEquals(3, mAdapter.getItemCount());
        assertEquals("more", mAdapter.getItem(2));
        assertEquals(FOOTER, mAdapter.getItemViewType(2));

        mAdapter.clear();
        assertEquals(0, mAdapter.getItemCount());
        assertFalse(mAdapter.isExistType(HEADER));
    }

    @Test
    public void recyclerViewBuiltFromCodeListsVertically() {
        // This is the package's own RecyclerView; built from code, it must already have a vertical
        // layout manager.
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        assertTrue(view.getLayoutManager().canScrollVertically());
    }
}
