/*
 * Connects a PaySuccessActivity's view fields to the views of its inflated layout and sends clicks
 * on the back image to the activity's no-argument onClick, then undoes all of it on unbind. Every
 * lookup is required, so the layout must already sit under source when the constructor runs;
 * unbind clears the fields, removes the one click listener and may run only once.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the back image.
   */
  private View view2131755202;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click source, and the description string is what
    // Utils reports if the view is absent.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so a rapid double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mIconPaySuccess = Utils.findRequiredViewAsType(source, R.id.icon_pay_success, "field 'mIconPaySuccess'", ImageView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'mTvMoneyType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'mTvPaytime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind ends by setting target to null, so any later call throws here; callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mIconPaySuccess = null;
    target.mTvCarModel = null;
    target.mTvMoneyType = null;
    target.mTvMoney = null;
    target.mTvNum = null;
    target.mTvPaytime = null;

    view2131755202.setOnClickListener(null);
    view2131755202 = null;

    this.target = null;
  }
}
