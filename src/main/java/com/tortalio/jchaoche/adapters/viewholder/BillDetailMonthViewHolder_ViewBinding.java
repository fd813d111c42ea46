/*
 * Attaches a BillDetailMonthViewHolder's month text view when constructed and clears it in unbind;
 * there are no click listeners to manage.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

/**
 * Binds the month header's text view.
 */
public class BillDetailMonthViewHolder_ViewBinding<T extends BillDetailMonthViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BillDetailMonthViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // tv_month must exist and be a TextView, or the lookup throws with the quoted field
    // description.
    target.mTextMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTextMonth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextMonth = null;

    this.target = null;
  }
}
