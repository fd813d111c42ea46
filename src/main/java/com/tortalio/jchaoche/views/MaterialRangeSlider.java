/*
 * Draws a track with a coloured span and two round thumbs, and maps between values and x positions
 * through valueToX and xToValue. A touch down picks the nearer thumb. Moves, and the final up or
 * cancel, drag that thumb through moveThumb, which clamps it against the other thumb and calls the
 * listener only on a real change. setMin, setMax and reset move the thumbs directly, and of these
 * only reset notifies the listener.
 */
package com.tortalio.jchaoche.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slider with two thumbs choosing a range between min and max. The values move in steps of 0.5,
 * and the min thumb never passes the max thumb.
 */
public class MaterialRangeSlider extends View {

    /**
     * xToValue rounds to multiples of this step: for example, 37.3 becomes 37.5 and 37.2 becomes
     * 37.0.
     */
    private static final float STEP = 0.5f;
    private static final int COLOR_TRACK = Color.parseColor("#DDDDDD");
    private static final int COLOR_RANGE = Color.parseColor("#F87A3B");

    /**
     * The bounds are integers, while the thumb values are floats so that half steps fit.
     */
    private int mMin = 0;
    private int mMax = 100;
    private float mMinValue = 0;
    private float mMaxValue = 100;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackWidth;

    /**
     * 0 while no thumb is dragged, 1 for the min thumb, 2 for the max thumb.
     */
    private int mDragThumb = 0;

    private RangeSliderListener mRangeSliderListener;

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The thumb radius and track width are fixed in dp (10 and 3) and converted to pixels
        // once.
        mThumbRadius = 10 * density;
        mTrackWidth = 3 * density;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Also moves the min thumb to the new lower bound.
     */
    public void setMin(int min) {
        // No listener is called here; a caller that needs the value reported can call reset
        // afterwards.
        mMin = min;
        mMinValue = min;
        invalidate();
    }

    /**
     * Also moves the max thumb to the new upper bound.
     */
    public void setMax(int max) {
        mMax = max;
        mMaxValue = max;
        invalidate();
    }

    public void setRangeSliderListener(RangeSliderListener rangeSliderListener) {
        mRangeSliderListener = rangeSliderListener;
    }

    /**
     * Moves both thumbs back to the bounds and reports the new values.
     */
    public void reset() {
        mMinValue = mMin;
        mMaxValue = mMax;
        invalidate();
        if (mRangeSliderListener != null) {
            mRangeSliderListener.onMinChanged(mMinValue);
            mRangeSliderListener.onMaxChanged(mMaxValue);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for two thumb diameters plus padding: for example, 80 px at density 2
        // with no padding.
        int height = (int) (mThumbRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        // The track ends are inset by one thumb radius, so a thumb at min or max is drawn whole.
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius;
    }

    private float valueToX(float value) {
        // Equal bounds would divide by zero, so in that case every value maps to the left end.
        if (mMax == mMin) {
            return trackLeft();
        }
        // The mapping is linear. For example, with min 0, max 100 and a track from 20 to 420 px, a
        // value of 25 gives 20 + 0.25 * 400 = 120.
        return trackLeft() + (value - mMin) / (mMax - mMin) * (trackRight() - trackLeft());
    }

    /**
     * The value under x, clamped to [min, max] and rounded to a step.
     */
    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        // A view that is not yet laid out has no track width, and then any touch reads as min.
        float value = width <= 0 ? mMin : mMin + (x - trackLeft()) / width * (mMax - mMin);
        value = Math.max(mMin, Math.min(mMax, value));
        return Math.round(value / STEP) * STEP;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(mMinValue);
        float maxX = valueToX(mMaxValue);

        mPaint.setStrokeWidth(mTrackWidth);
        mPaint.setColor(COLOR_TRACK);
        canvas.drawLine(trackLeft(), centerY, trackRight(), centerY, mPaint);
        mPaint.setColor(COLOR_RANGE);
        canvas.drawLine(minX, centerY, maxX, centerY, mPaint);

        // The thumbs are drawn last, in the range colour, so they lie over the span.
        canvas.drawCircle(minX, centerY, mThumbRadius, mPaint);
        canvas.drawCircle(maxX, centerY, mThumbRadius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minDistance = Math.abs(x - valueToX(mMinValue));
                float maxDistance = Math.abs(x - valueToX(mMaxValue));
                // When the thumbs lie on each other, the side of the touch picks the thumb.
                if (minDistance < maxDistance || (minDistance == maxDistance && x < valueToX(mMinValue))) {
                    mDragThumb = 1;
                } else {
                    mDragThumb = 2;
                }
                // Stops parent containers from taking the gesture while a thumb is dragged; this
                // is released on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Moving the thumb on down makes a tap jump the chosen thumb to the touch point.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up position is applied once more before the drag ends.
                moveThumb(x);
                mDragThumb = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        // Other actions, such as extra pointers, go to View's default handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (mDragThumb == 1) {
            // The min thumb is capped at the max value, so the thumbs can meet but never cross.
            // For example, dragging min past a max of 60 leaves it at 60.
            value = Math.min(value, mMaxValue);
            // Only a changed value redraws and notifies, so moves that stay within the same step
            // are silent.
            if (value != mMinValue) {
                mMinValue = value;
                invalidate();
                if (mRangeSliderListener != null) {
                    mRangeSliderListener.onMinChanged(mMinValue);
                }
            }
        } else if (mDragThumb == 2) {
            value = Math.max(value, mMinValue);
            if (value != mMaxValue) {
                mMaxValue = value;
                invalidate();
                if (mRangeSliderListener != null) {
                    mRangeSliderListener.onMaxChanged(mMaxValue);
                }
            }
        }
    }

    public interface RangeSliderListener {
        void onMaxChanged(float max);

        void onMinChanged(float min);
    }
}
