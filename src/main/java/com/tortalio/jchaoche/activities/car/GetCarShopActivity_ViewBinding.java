/*
 * Binds GetCarShopActivity's views from a layout root into its fields and sends clicks on the back
 * image and the customer-service text to onViewClicked. It must be built on the UI thread once the
 * layout exists. unbind clears the four fields and both listeners, and a second call throws.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerView;

public class GetCarShopActivity_ViewBinding<T extends GetCarShopActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131755202;

  private View view2131755167;

  @UiThread
  public GetCarShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing, and the description names the field and the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onViewClicked'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    // This is the app's own com.tortalio.jchaoche.base.RecyclerView. The layout element must be
    // that class, or the cast fails at bind time.
    target.mRecyclerViewShop = Utils.findRequiredViewAsType(source, R.id.recycler_view_shop, "field 'mRecyclerViewShop'", RecyclerView.class);
    // The same view serves both as a bound field and as a click source for onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'mTvCustomerService' and method 'onViewClicked'");
    target.mTvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'mTvCustomerService'", TextView.class);
    view2131755167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mRecyclerViewShop = null;
    target.mTvCustomerService = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755167.setOnClickListener(null);
    view2131755167 = null;

    this.target = null;
  }
}
