/*
 * Connects BillDetailListActivity's back button, title and recycler view to views found in a
 * source view, and routes back-button clicks through a debounced listener to onClick. unbind
 * clears those references and removes the listener, and it may be called only once.
 */
package com.tortalio.jchaoche.activities.me;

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

public class BillDetailListActivity_ViewBinding<T extends BillDetailListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can remove its listener after the activity's own
   * reference has been nulled.
   */
  private View view2131755202;

  @UiThread
  public BillDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    // The view is cast to the app's own RecyclerView class, which matches the declared type of the
    // activity field.
    target.mRecyclerViewBillDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_bill_detail, "field 'mRecyclerViewBillDetail'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mRecyclerViewBillDetail = null;

    view2131755202.setOnClickListener(null);
    view2131755202 = null;

    this.target = null;
  }
}
