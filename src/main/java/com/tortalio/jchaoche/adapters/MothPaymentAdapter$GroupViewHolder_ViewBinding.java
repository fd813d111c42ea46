/*
 * Fills the text, icon and divider fields of a monthly-payment group row holder from the row's
 * views by id, and releases them on unbind.
 */
package com.tortalio.jchaoche.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class MothPaymentAdapter$GroupViewHolder_ViewBinding<T extends MothPaymentAdapter.GroupViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MothPaymentAdapter$GroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextGroup = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'mTextGroup'", TextView.class);
    target.mRightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'mRightIcon'", ImageView.class);
    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'mLeftIcon'", ImageView.class);
    // The divider is looked up without a type, so any View with this id is accepted and stored as
    // a plain View.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared as the last step of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextGroup = null;
    target.mRightIcon = null;
    target.mLeftIcon = null;
    target.mViewDivider = null;

    this.target = null;
  }
}
