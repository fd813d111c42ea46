/*
 * Links the six view fields of a MyMonthRepaymentViewHolder to the views with matching ids under a
 * source view, and clears them again. The constructor fills every field when ButterKnife.bind
 * runs, which happens before the holder attaches its click handlers. unbind nulls the fields and
 * then the target, so a repeated unbind throws.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class MyMonthRepaymentViewHolder_ViewBinding<T extends MyMonthRepaymentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyMonthRepaymentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the quoted field
    // description appears in the message.
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'mTvOrderDetail'", TextView.class);
    target.mTvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mTvSchedule'", TextView.class);
    target.mTvRepaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_repayment_money, "field 'mTvRepaymentMoney'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mButtonPay = Utils.findRequiredViewAsType(source, R.id.button_pay, "field 'mButtonPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, which is how a second call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the holder's fields are cleared. Click listeners already set on these views stay
    // attached to the views themselves.
    target.mTvCarModel = null;
    target.mTvOrderDetail = null;
    target.mTvSchedule = null;
    target.mTvRepaymentMoney = null;
    target.mTvPayTime = null;
    target.mButtonPay = null;

    this.target = null;
  }
}
