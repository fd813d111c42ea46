/*
 * Stand-in for RollViewPager's com.jude.rollviewpager.adapter.LoopPagerAdapter: a PagerAdapter that
 * shows its real pages over and over. With more than one real page it offers LOOP_COUNT pages,
 * page n showing real page n % getRealCount(), and starts in the middle so both ways can be swiped.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    /**
     * Large enough to swipe on for a long time, small enough that the pager's pixel offset
     * (page width * position) stays within an int.
     */
    private static final int LOOP_COUNT = 10000;

    private final RollPagerView mRollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        mRollPagerView = viewPager;
    }

    /**
     * @param position the real position, 0 .. getRealCount() - 1
     */
    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : LOOP_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are made again after a data change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (getRealCount() > 1) {
            int middle = getCount() / 2;
            mRollPagerView.getViewPager().setCurrentItem(middle - middle % getRealCount(), false);
        }
    }
}
