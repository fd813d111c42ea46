package com.tortalio.jchaoche.views;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MaterialRangeSliderTest {
    private final List<String> mHeard = new ArrayList<>();
    private MaterialRangeSlider mSlider;
    /** Thumb radius in px: the track runs from it to width - it, 10 px per unit for 10..60. */
    private float mInset;

    private float x(float value) {
        return mInset + (value - 10) * 10;
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, mSlider.getHeight() / 2f, 0);
        mSlider.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(float from, float... to) {
        touch(MotionEvent.ACTION_DOWN, from);
        for (float x : to) {
            touch(MotionEvent.ACTION_MOVE, x);
        }
        touch(MotionEvent.ACTION_UP, to[to.length - 1]);
    }

    @Test
    public void thumbsStayInBoundsAndInOrderAndResetReturnsToBounds() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        mSlider = new MaterialRangeSlider(parent.getContext());
        parent.addView(mSlider, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        mInset = 10 * parent.getResources().getDisplayMetrics().density;
        mSlider.setMin(10);
        mSlider.setMax(60);
        mSlider.setRangeSliderListener(new MaterialRangeSlider.RangeSliderListener() {
            @Override
            public void onMaxChanged(float max) {
                mHeard.add("max " + max);
            }

            @Override
            public void onMinChanged(float min) {
                mHeard.add("min " + min);
            }
        });
        int width = (int) (2 * mInset + 500);
        parent.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        parent.layout(0, 0, width, parent.getMeasuredHeight());

        // The min thumb dragged left of the track stays at min, then moves in steps of 0.5.
        drag(x(10), -100, x(20.3f));
        // The max thumb dragged past the end stays at max, then comes down to 40.
        drag(x(60), width + 100, x(40));
        assertEquals(Arrays.asList("min 20.5", "max 40.0"), mHeard);

        // The min thumb stops at the max thumb; the max thumb, picked from the right, stops at it.
        mHeard.clear();
        drag(x(20.5f), x(55));
        drag(x(40) + 2, x(45), x(15));
        assertEquals(Arrays.asList("min 40.0", "max 45.0", "max 40.0"), mHeard);

        mHeard.clear();
        mSlider.reset();
        assertEquals(Arrays.asList("min 10.0", "max 60.0"), mHeard);
    }
}
