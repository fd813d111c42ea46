/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshKernel (1.0.x API):
 * the handle a header receives in onInitialized. This app's header uses none of its members.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
