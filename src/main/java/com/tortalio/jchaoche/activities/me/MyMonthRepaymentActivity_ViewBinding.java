/*
 * Attaches a MyMonthRepaymentActivity's back button, expandable list and no-data icon and text to
 * its fields, and clears them in unbind. Only the back button takes a click, which is forwarded to
 * onClick. Its view is remembered here so that unbind can remove that listener. The empty-state
 * views are bound the same way as the list, and the activity decides which of them to show.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

/**
 * Binds the repayment list, its empty-state icon and text, and the back button.
 */
public class MyMonthRepaymentActivity_ViewBinding<T extends MyMonthRepaymentActivity> implements Unbinder {
  protected T target;

  private View mImageBackView;

  @UiThread
  public MyMonthRepaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    mImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list must be an ExpandableListView; if the layout gives list_view any other type, the
    // cast throws.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ExpandableListView.class);
    target.mIconNoData = Utils.findRequiredViewAsType(source, R.id.icon_no_data, "field 'mIconNoData'", ImageView.class);
    target.mTextNoData = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'mTextNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mListView = null;
    target.mIconNoData = null;
    target.mTextNoData = null;

    mImageBackView.setOnClickListener(null);
    mImageBackView = null;

    this.target = null;
  }
}
