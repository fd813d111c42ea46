/*
 * Looks up the home tab's views by id in the inflated layout and stores them in HomePageFragment's
 * fields. It also routes search-button clicks to the fragment's onClick. The search view is kept
 * in a field of its own, so unbind can detach its listener after the fragment's fields are nulled.
 * The target check makes a second unbind throw.
 */
package com.tortalio.jchaoche.fragments.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the home tab's search button, list, status-bar filler, tool bar and refresh layout. Only
 * the search button has a click.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the fragment's field so that unbind can still reach this view to remove its
   * listener.
   */
  private View mButtonSearchCarView;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_search_car, "field 'mButtonSearchCar' and method 'onClick'");
    target.mButtonSearchCar = Utils.castView(view, R.id.button_search_car, "field 'mButtonSearchCar'", TextView.class);
    mButtonSearchCarView = view;
    // Wrapped in ButterKnife's debouncing listener, so taps that come in quick succession are
    // filtered before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewFillStatusBar = Utils.findRequiredView(source, R.id.view_fill_status_bar, "field 'mViewFillStatusBar'");
    target.mToolBarHome = Utils.findRequiredViewAsType(source, R.id.tool_bar_home, "field 'mToolBarHome'", Toolbar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtonSearchCar = null;
    target.mRecyclerView = null;
    target.mViewFillStatusBar = null;
    target.mToolBarHome = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // fragment alive through the view.
    mButtonSearchCarView.setOnClickListener(null);
    mButtonSearchCarView = null;

    this.target = null;
  }
}
