/*
 * A vertical RecyclerView that reads optional divider and maximum-height attributes from XML and
 * caps its own measured height. Every constructor leads to the three-argument one, which reads the
 * attributes and then calls init to install a vertical LinearLayoutManager, fixed size and no
 * overscroll effect. onMeasure applies the cap before the normal measure pass; the divider
 * drawable and height are only stored and returned, and this class never draws them.
 */
package com.tortalio.jchaoche.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tortalio.jchaoche.R;

public class RecyclerView extends android.support.v7.widget.RecyclerView {
    private Drawable mDivider;
    private int mDividerHeight;
    /**
     * Height cap in pixels, where 0 or less turns the cap off. It is read as a float from XML and
     * set as an int by setMaxHeight.
     */
    private float mMaxHeight;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView, attrs == null ? 0 : attrs.getStyleAttribute(), defStyle);
        mDivider = a.getDrawable(R.styleable.RecyclerView_recyclerDivider);
        mMaxHeight = a.getDimension(R.styleable.RecyclerView_recyclerMaxHeight, 0);
        mDividerHeight = a.getDimensionPixelSize(R.styleable.RecyclerView_recyclerDividerHeight, 0);
        a.recycle();
        init();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int heightSize = MeasureSpec.getSize(heightSpec);
            // Only the size shrinks and the mode is kept: with a 300px cap, AT_MOST 800 becomes
            // AT_MOST 300, while EXACTLY 200 stays 200.
            heightSize = (heightSize <= mMaxHeight) ? heightSize : (int) mMaxHeight;
            heightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.getMode(heightSpec));
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 测量给定adapter position上的子view的大小
     */
    public void measureScrapChild(Recycler recycler, State state, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        if (state.getItemCount() > 0) {//非空判断
            View view = recycler.getViewForPosition(position);//尝试从Scrap中取出缓存View,为null就创建
            if (view != null) {
                android.support.v7.widget.RecyclerView.LayoutParams lp = (android.support.v7.widget.RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                // Gives the view back to the recycler so measuring does not keep it out of the
                // pool.
                recycler.recycleView(view);
            }
        }
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public void setMaxHeight(int maxHeight) {
        this.mMaxHeight = maxHeight;
    }

    public Drawable getDivider() {
        return mDivider;
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    public void setDivider(Drawable mDivider) {
        this.mDivider = mDivider;
    }

    public void setDividerHeight(int mDividerHeight) {
        this.mDividerHeight = mDividerHeight;
    }

}
