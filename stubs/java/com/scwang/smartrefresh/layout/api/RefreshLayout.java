/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout (1.0.x API),
 * written from this app's callers: the layout that the listeners and the header are given.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setEnableLoadmore(boolean enable);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void finishRefresh();

    void finishLoadmore();

    void autoRefresh();
}
