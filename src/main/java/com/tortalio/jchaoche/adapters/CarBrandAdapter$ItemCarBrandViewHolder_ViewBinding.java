/*
 * Binds a brand holder's name text and icon image to their views inside the row, and clears both
 * fields again when unbind is called.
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

// Generated code from Butter Knife. Do not modify!
public class CarBrandAdapter$ItemCarBrandViewHolder_ViewBinding<T extends CarBrandAdapter.ItemCarBrandViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarBrandAdapter$ItemCarBrandViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the error
    // message names the field.
    target.mTVCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTVCarName'", TextView.class);
    target.mIamgeCarIcon = Utils.findRequiredViewAsType(source, R.id.image_car_icon, "field 'mIamgeCarIcon'", ImageView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTVCarName = null;
    target.mIamgeCarIcon = null;

    this.target = null;
  }
}
