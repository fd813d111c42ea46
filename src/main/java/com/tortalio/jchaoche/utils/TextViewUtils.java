/*
 * Fills a container with one gray, single-line TextView per string and reports taps through
 * OnToolBarClickListener with the tapped index and string. createToolBar must run first, because
 * refreshView and clearViews use the list and container it stores. The list is kept by reference
 * and changed in place, so the caller's list changes too.
 */
package com.tortalio.jchaoche.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortalio.jchaoche.R;

import java.util.List;

public class TextViewUtils {
    private List<String> mDataList;
    private ViewGroup container;

    public void createToolBar(List<String> stringList, ViewGroup container) {
        mDataList = stringList;
        this.container = container;
        // One params object is shared by every child, and margins and padding are raw pixels, not
        // dp.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = 30;
        lp.rightMargin = 30;
        lp.topMargin = 30;
        lp.bottomMargin = 30;

        for (int i = 0; i < mDataList.size(); i++) {
            TextView tv_bar = new TextView(container.getContext());
            tv_bar.setText(mDataList.get(i));
            tv_bar.setTextSize(12);
            tv_bar.setSingleLine(true);
            tv_bar.setEllipsize(TextUtils.TruncateAt.END);
            tv_bar.setBackgroundResource(R.drawable.button_gray_bg);
            tv_bar.setPadding(20,5,20,5);
            tv_bar.setTextColor(this.container.getResources().getColor(R.color.black));
            container.addView(tv_bar, lp);
            // A copy of i so each listener keeps its own index, while the text is read from
            // mDataList at click time.
            int position=i;
            tv_bar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onToolBarListener!=null) {
                        onToolBarListener.onToolBarClick(position, mDataList.get(position));
                    }
                }
            });

        }
    }

    public void refreshView(String newString) {
        // Prepends and rebuilds, so existing items shift up by one index; the item that was at 0
        // is reported as 1 afterwards.
        mDataList.add(0, newString);
        container.removeAllViews();
        createToolBar(mDataList, container);
    }

    public void clearViews(){
        container.removeAllViews();
        mDataList.clear();
    }

    /**
     * Read at click time, so it may be set before or after the views are built, and when it is
     * null taps are ignored.
     */
    OnToolBarClickListener onToolBarListener;

    public void setOnToolBarListener(OnToolBarClickListener onToolBarListener) {
        this.onToolBarListener = onToolBarListener;
    }

    public interface OnToolBarClickListener {
        void onToolBarClick(int position,String data);
    }
}
