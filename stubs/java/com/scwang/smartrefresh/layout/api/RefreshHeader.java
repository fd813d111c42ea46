/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshHeader (1.0.x API):
 * exactly the methods that views/MyRefreshHeader overrides.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {

    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(@ColorInt int... colors);

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /**
     * The finger pulls the content down; percent is offset / headerHeight.
     */
    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);

    /**
     * The spinner moves by itself (released, refreshing or going back).
     */
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);

    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * @return how many ms the layout waits before it hides the header
     */
    int onFinish(RefreshLayout layout, boolean success);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
