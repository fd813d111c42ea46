/*
 * Binds BillDetailActivity's annotated fields to views found in a source view and routes the back
 * button's debounced click to the activity's onClick, and unbind reverses both. The constructor
 * must run before the activity reads any bound field. unbind may run only once, because it clears
 * the target and then throws on a second call.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class BillDetailActivity_ViewBinding<T extends BillDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still detach the click listener from the back button after the
   * activity's own field has been nulled.
   */
  private View view2131755202;

  @UiThread
  public BillDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a layout without the back button fails here at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mTvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'mTvMoneyType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mTvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'mTvPaytime'", TextView.class);
    target.mTvPayModel = Utils.findRequiredViewAsType(source, R.id.tv_pay_model, "field 'mTvPayModel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and the exception makes a second call fail
    // loudly with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mTvCarModel = null;
    target.mTvMoneyType = null;
    target.mTvMoney = null;
    target.mTvNum = null;
    target.mTvPaytime = null;
    target.mTvPayModel = null;

    view2131755202.setOnClickListener(null);
    view2131755202 = null;

    this.target = null;
  }
}
