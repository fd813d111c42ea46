/*
 * Assigns a CarShopViewHolder's store name, address and phone text views from the row view, and
 * nulls them in unbind. The holder's ButterKnife.bind call creates this binding with the row as
 * its source. Each id must therefore be a TextView in the row layout inflated by CarShopAdapter.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class CarShopViewHolder_ViewBinding<T extends CarShopViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'mTvStorePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStoreName = null;
    target.mTvStoreAddress = null;
    target.mTvStorePhone = null;

    this.target = null;
  }
}
