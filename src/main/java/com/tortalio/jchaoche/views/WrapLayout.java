/*
 * Turns an array of strings into TextView chips inside the flow layout, converting the caller's sp
 * text size and dp paddings and margins to pixels. Each chip's click handler captures its index.
 * Under style 1 a tap moves mCheckedPosition and refreshMarks repaints every chip. In any style
 * the index goes to the MarkClickListener if one is set. Because setData ends by painting with the
 * current mStyle, setStyle must be called before setData for the first chip to start highlighted.
 */
package com.tortalio.jchaoche.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tortalio.jchaoche.utils.DisplayUtils;

/**
 * Row of wrapping text chips, one per string. With style 1 the chips are a single choice: the
 * first one is chosen at the start, and a tap moves the choice and the highlight.
 */
public class WrapLayout extends SimpleFlowLayout {

    /**
     * Text and stroke colour of the chosen chip; every other chip, and all chips outside style 1,
     * use COLOR_NORMAL and COLOR_BORDER.
     */
    private static final int COLOR_CHECKED = Color.parseColor("#F87A3B");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_BORDER = Color.parseColor("#CCCCCC");

    /**
     * Only the value 1 turns on single choice; any other value draws all chips alike and leaves
     * mCheckedPosition unused.
     */
    private int mStyle = 0;
    /**
     * Index of the chosen child; setData resets it to 0, so a new list starts with its first chip
     * chosen.
     */
    private int mCheckedPosition = 0;
    private MarkClickListener mMarkClickListener;

    public WrapLayout(Context context) {
        super(context);
    }

    public WrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyle(int style) {
        mStyle = style;
    }

    /**
     * textSize is in sp; the paddings of each chip and its margins are in dp.
     */
    public void setData(String[] data, Context context, int textSize,
                        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
                        int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Clearing the old children first keeps child indexes aligned with data and keeps every
        // child a TextView, which refreshMarks casts to.
        removeAllViews();
        mCheckedPosition = 0;
        for (int i = 0; i < data.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(data[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(DisplayUtils.dip2px(context, paddingLeft), DisplayUtils.dip2px(context, paddingTop),
                    DisplayUtils.dip2px(context, paddingRight), DisplayUtils.dip2px(context, paddingBottom));
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(DisplayUtils.dip2px(context, marginLeft), DisplayUtils.dip2px(context, marginTop),
                    DisplayUtils.dip2px(context, marginRight), DisplayUtils.dip2px(context, marginBottom));
            addView(textView, lp);
            // Each listener captures its own copy of the loop index, so the third chip reports 2
            // no matter which chip was tapped before.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is moved before the listener runs, so the listener sees the
                    // new choice already drawn.
                    if (mStyle == 1) {
                        mCheckedPosition = position;
                        refreshMarks();
                    }
                    if (mMarkClickListener != null) {
                        mMarkClickListener.clickMark(position);
                    }
                }
            });
        }
        refreshMarks();
    }

    public void setMarkClickListener(MarkClickListener markClickListener) {
        mMarkClickListener = markClickListener;
    }

    /**
     * Draws every chip with a rounded border; under style 1 the chosen chip is orange.
     */
    private void refreshMarks() {
        // Density converts the 4 dp corner radius and the 1 dp stroke to pixels. At density 3.0
        // that gives a 12 px radius and a 3 px stroke. The int cast drops fractions, so density
        // 1.5 gives a 1 px stroke.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            boolean checked = mStyle == 1 && i == mCheckedPosition;
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(4 * density);
            background.setStroke((int) density, checked ? COLOR_CHECKED : COLOR_BORDER);
            textView.setBackground(background);
            textView.setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
            textView.setSelected(checked);
        }
    }

    public interface MarkClickListener {
        void clickMark(int position);
    }
}
