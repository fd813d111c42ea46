/*
 * Binds CancelOrderActivity's views from a layout root into the activity's fields and sends clicks
 * on the back image and the order-detail layout to the activity's onClick, through ButterKnife's
 * Unbinder contract. The constructor runs on the UI thread once the layout exists. unbind undoes
 * each step, clearing the six fields and both listeners, and may be called only once.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class CancelOrderActivity_ViewBinding<T extends CancelOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener again.
   */
  private View view2131755202;

  private View view2131755160;

  @UiThread
  public CancelOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so the activity must tell the views apart by id.
        target.onClick(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageCarPic = Utils.findRequiredViewAsType(source, R.id.image_car_pic, "field 'mImageCarPic'", ImageView.class);
    target.mTextCarInfo = Utils.findRequiredViewAsType(source, R.id.text_car_info, "field 'mTextCarInfo'", TextView.class);
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_order_detail, "field 'mLayoutOrderDetail' and method 'onClick'");
    target.mLayoutOrderDetail = Utils.castView(view, R.id.layout_order_detail, "field 'mLayoutOrderDetail'", RelativeLayout.class);
    view2131755160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mImageCarPic = null;
    target.mTextCarInfo = null;
    target.mImageIcon = null;
    target.mLayoutOrderDetail = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755160.setOnClickListener(null);
    view2131755160 = null;

    this.target = null;
  }
}
