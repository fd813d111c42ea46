/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
 * (1.0.x API, lower-case m).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
