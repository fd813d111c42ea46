/*
 * Assigns the six view fields of a MyOrderViewHolder from views found by id under a source view,
 * and nulls them on unbind. The constructor throws on a missing or wrongly typed view. unbind
 * throws if called twice, because the first call clears the stored target.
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

public class MyOrderViewHolder_ViewBinding<T extends MyOrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'mTextViewTime'", TextView.class);
    target.mImageCarPic = Utils.findRequiredViewAsType(source, R.id.image_car_pic, "field 'mImageCarPic'", ImageView.class);
    target.mTextCarInfo = Utils.findRequiredViewAsType(source, R.id.text_car_info, "field 'mTextCarInfo'", TextView.class);
    target.mTextOrderState = Utils.findRequiredViewAsType(source, R.id.text_order_state, "field 'mTextOrderState'", TextView.class);
    // The cancel marker is required like the other views, and the holder changes its visibility on
    // every bind, so it must exist in the row layout.
    target.mImageCancelState = Utils.findRequiredViewAsType(source, R.id.image_cancel_state, "field 'mImageCancelState'", ImageView.class);
    target.mLayoutOrderDetail = Utils.findRequiredViewAsType(source, R.id.layout_order_detail, "field 'mLayoutOrderDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextViewTime = null;
    target.mImageCarPic = null;
    target.mTextCarInfo = null;
    target.mTextOrderState = null;
    target.mImageCancelState = null;
    target.mLayoutOrderDetail = null;

    // After this point the binding holds no reference to the holder or to its views.
    this.target = null;
  }
}
