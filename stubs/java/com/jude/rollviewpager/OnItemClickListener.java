/*
 * Stand-in for RollViewPager's com.jude.rollviewpager.OnItemClickListener, written from this app's
 * caller (HomeBannerViewHolder).
 */
package com.jude.rollviewpager;

public interface OnItemClickListener {
    /**
     * @param position the real index of the tapped page (the loop position modulo the real count)
     */
    void onItemClick(int position);
}
