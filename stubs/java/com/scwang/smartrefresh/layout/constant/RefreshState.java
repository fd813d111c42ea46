/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.constant.RefreshState (1.0.x API):
 * the states the stand-in layout goes through.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    Loading
}
