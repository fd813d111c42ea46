/*
 * Wires a MyOrderActivity to its layout: the constructor finds the back image, the order
 * RecyclerView and the SmartRefreshLayout in the source view and stores them in the activity's
 * fields, and unbind undoes this. Each lookup is required, so a missing id or wrong view type
 * fails at bind time.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back image's click listener.
   */
  private View view2131755206;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_order_back, "field 'mImageOrderBack' and method 'onClick'");
    target.mImageOrderBack = Utils.castView(view, R.id.image_order_back, "field 'mImageOrderBack'", ImageView.class);
    view2131755206 = view;
    // Forwards taps to the activity's onClick; the debouncing base class drops a click that
    // arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'mRecyclerViewOrder'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageOrderBack = null;
    target.mRecyclerViewOrder = null;
    target.mRefreshLayout = null;

    view2131755206.setOnClickListener(null);
    view2131755206 = null;

    this.target = null;
  }
}
