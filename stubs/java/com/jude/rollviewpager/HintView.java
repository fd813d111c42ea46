/*
 * Stand-in for RollViewPager's com.jude.rollviewpager.HintView: the page indicator a RollPagerView
 * shows over its pages. Implementations are Views.
 */
package com.jude.rollviewpager;

public interface HintView {

    void initView(int length);

    void setCurrent(int current);
}
