/*
 * Wires the four TextView fields of a monthly-payment child row holder to their views by id, and
 * clears them again when unbound.
 */
package com.tortalio.jchaoche.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class MothPaymentAdapter$ChildViewHolder_ViewBinding<T extends MothPaymentAdapter.ChildViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MothPaymentAdapter$ChildViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the inflated row or is not a
    // TextView, so all four fields are non-null once the constructor returns.
    target.mTextTerm = Utils.findRequiredViewAsType(source, R.id.text_term, "field 'mTextTerm'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
    target.mTextState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'mTextState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of the first unbind, a second call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTerm = null;
    target.mTextTime = null;
    target.mTextMoney = null;
    target.mTextState = null;

    this.target = null;
  }
}
