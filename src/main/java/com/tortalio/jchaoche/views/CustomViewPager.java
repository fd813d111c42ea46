/*
 * setScroll toggles mIsScroll, and both touch methods consult it before handing the event to
 * ViewPager.
 */
package com.tortalio.jchaoche.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe paging can be turned off; pages then change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves like a normal ViewPager until setScroll(false) is called.
     */
    private boolean mIsScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling off, the pager neither consumes nor intercepts touches, so its children
        // still get their taps while swipes do nothing.
        return mIsScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mIsScroll && super.onInterceptTouchEvent(ev);
    }
}
