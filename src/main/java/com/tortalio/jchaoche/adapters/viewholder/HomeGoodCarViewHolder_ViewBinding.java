/*
 * Connects the view fields of a HomeGoodCarViewHolder to the views in its row layout and later
 * disconnects them. The constructor looks up each of the twelve ids under source, checks the
 * view's class and stores it on the target. unbind clears the same twelve fields and then drops
 * the target reference, which is what makes a second unbind call fail.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class HomeGoodCarViewHolder_ViewBinding<T extends HomeGoodCarViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, and unbind uses that to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Every lookup is required. If an id is missing under source, or the view is not of the stated
   * class, findRequiredViewAsType throws, and the quoted field description is used in the error
   * message.
   */
  @UiThread
  public HomeGoodCarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextCarNameLeft = Utils.findRequiredViewAsType(source, R.id.text_car_name_left, "field 'mTextCarNameLeft'", TextView.class);
    target.mTextFirstPayLeft = Utils.findRequiredViewAsType(source, R.id.text_first_pay_left, "field 'mTextFirstPayLeft'", TextView.class);
    target.mTextCarInfoLeft = Utils.findRequiredViewAsType(source, R.id.text_car_info_left, "field 'mTextCarInfoLeft'", TextView.class);
    target.mImageTopLeft = Utils.findRequiredViewAsType(source, R.id.image_top_left, "field 'mImageTopLeft'", ImageView.class);
    target.mCarImageLeft = Utils.findRequiredViewAsType(source, R.id.image_car_pic_left, "field 'mCarImageLeft'", ImageView.class);
    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'mLayoutLeft'", RelativeLayout.class);
    target.mTextCarNameRight = Utils.findRequiredViewAsType(source, R.id.text_car_name_right, "field 'mTextCarNameRight'", TextView.class);
    target.mTextFirstPayRight = Utils.findRequiredViewAsType(source, R.id.text_first_pay_right, "field 'mTextFirstPayRight'", TextView.class);
    target.mTextCarInfoRight = Utils.findRequiredViewAsType(source, R.id.text_car_info_right, "field 'mTextCarInfoRight'", TextView.class);
    target.mImageTopRight = Utils.findRequiredViewAsType(source, R.id.image_top_right, "field 'mImageTopRight'", ImageView.class);
    target.mCarImageRight = Utils.findRequiredViewAsType(source, R.id.image_car_pic_right, "field 'mCarImageRight'", ImageView.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mLayoutRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call set target to
    // null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextCarNameLeft = null;
    target.mTextFirstPayLeft = null;
    target.mTextCarInfoLeft = null;
    target.mImageTopLeft = null;
    target.mCarImageLeft = null;
    target.mLayoutLeft = null;
    target.mTextCarNameRight = null;
    target.mTextFirstPayRight = null;
    target.mTextCarInfoRight = null;
    target.mImageTopRight = null;
    target.mCarImageRight = null;
    target.mLayoutRight = null;

    // Clearing the reference last marks this binding as used up for the check above and leaves it
    // holding no views.
    this.target = null;
  }
}
