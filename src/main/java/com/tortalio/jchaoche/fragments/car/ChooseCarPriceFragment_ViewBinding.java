/*
 * Connects ChooseCarPriceFragment's brand list field to its view in the inflated layout. Unbind
 * nulls that field and then drops the fragment, so a second unbind throws.
 */
package com.tortalio.jchaoche.fragments.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerView;

/**
 * Binds the brand list of the price chooser; it has no clicks.
 */
public class ChooseCarPriceFragment_ViewBinding<T extends ChooseCarPriceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCarPriceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Binding fails at once when the layout lacks this id or when the view is not the app's own
    // RecyclerView type.
    target.mRecyclerViewCarBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_car_brand, "field 'mRecyclerViewCarBrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewCarBrand = null;

    this.target = null;
  }
}
