/*
 * Stores a CommonViewHolder's tv_text view on its mTvText field when constructed and nulls it in
 * unbind; no listeners are involved.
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
 * Binds the row's single text view.
 */
public class CommonViewHolder_ViewBinding<T extends CommonViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CommonViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // If tv_text is missing or is not a TextView, the lookup throws and names the field.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvText = null;

    this.target = null;
  }
}
