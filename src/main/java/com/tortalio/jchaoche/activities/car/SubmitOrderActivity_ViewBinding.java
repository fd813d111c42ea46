/*
 * Connects the SubmitOrderActivity layout to the activity's fields and click handler using
 * ButterKnife. The constructor finds each view in the source hierarchy by id, casts it and stores
 * it on the target. For the five clickable views it also registers a debouncing listener that
 * forwards every click to target.onViewClicked. unbind reverses this: it nulls the target's view
 * fields, detaches the listeners and drops the target, so it may run only once per binding.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.views.WrapLayout;

public class SubmitOrderActivity_ViewBinding<T extends SubmitOrderActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and nulled by unbind, which treats null as
   * its already-unbound marker.
   */
  protected T target;

  /**
   * These references are kept only for clickable views, so unbind can remove their listeners.
   * text_call has one even though the target has no field for it.
   */
  private View mImageBackView;

  private View mLayoutOrderDetailView;

  private View mTextViewChooseCityView;

  private View mButtonSubmitView;

  private View mTextCallView;

  /**
   * Must run on the UI thread. An id missing from source makes findRequiredView throw, and a view
   * of the wrong class makes castView throw. The quoted description strings go into those error
   * messages. A failure part way through leaves the earlier fields already assigned.
   */
  @UiThread
  public SubmitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onViewClicked'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    mImageBackView = view;
    // The debouncing listener passes only the first of rapid repeated clicks to doClick, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mImageCarPic = Utils.findRequiredViewAsType(source, R.id.image_car_pic, "field 'mImageCarPic'", ImageView.class);
    target.mTextCarInfo = Utils.findRequiredViewAsType(source, R.id.text_car_info, "field 'mTextCarInfo'", TextView.class);
    target.mTextPayPlan = Utils.findRequiredViewAsType(source, R.id.text_pay_plans, "field 'mTextPayPlan'", TextView.class);
    target.mTextTerm = Utils.findRequiredViewAsType(source, R.id.text_term, "field 'mTextTerm'", TextView.class);
    target.mRadioGroupColor = Utils.findRequiredViewAsType(source, R.id.radio_group_color, "field 'mRadioGroupColor'", RadioGroup.class);
    target.mRadioGroupLicensePlate = Utils.findRequiredViewAsType(source, R.id.radio_group_license_plate, "field 'mRadioGroupLicensePlate'", RadioGroup.class);
    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_order_detail, "field 'mLayoutOrderDetail' and method 'onViewClicked'");
    target.mLayoutOrderDetail = Utils.castView(view, R.id.layout_order_detail, "field 'mLayoutOrderDetail'", RelativeLayout.class);
    mLayoutOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_choose_city, "field 'mTextViewChooseCity' and method 'onViewClicked'");
    target.mTextViewChooseCity = Utils.castView(view, R.id.text_view_choose_city, "field 'mTextViewChooseCity'", TextView.class);
    mTextViewChooseCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mButtonSubmit' and method 'onViewClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
    mButtonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mXpLayout = Utils.findRequiredViewAsType(source, R.id.layout_isXp, "field 'mXpLayout'", LinearLayout.class);
    target.mPlanPayXp = Utils.findRequiredViewAsType(source, R.id.text_pay_plans_Xp, "field 'mPlanPayXp'", TextView.class);
    target.mWrapLayout = Utils.findRequiredViewAsType(source, R.id.wrap_layout, "field 'mWrapLayout'", WrapLayout.class);
    // text_call is bound only for its click. The activity keeps no field for it, so unbind clears
    // nothing for it on the target.
    view = Utils.findRequiredView(source, R.id.text_call, "method 'onViewClicked'");
    mTextCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mImageCarPic = null;
    target.mTextCarInfo = null;
    target.mTextPayPlan = null;
    target.mTextTerm = null;
    target.mRadioGroupColor = null;
    target.mRadioGroupLicensePlate = null;
    target.mImageIcon = null;
    target.mLayoutOrderDetail = null;
    target.mTextViewChooseCity = null;
    target.mButtonSubmit = null;
    target.mXpLayout = null;
    target.mPlanPayXp = null;
    target.mWrapLayout = null;

    // The stored views are dereferenced without null checks. This holds because a constructor that
    // returned normally assigned all five of them.
    mImageBackView.setOnClickListener(null);
    mImageBackView = null;
    mLayoutOrderDetailView.setOnClickListener(null);
    mLayoutOrderDetailView = null;
    mTextViewChooseCityView.setOnClickListener(null);
    mTextViewChooseCityView = null;
    mButtonSubmitView.setOnClickListener(null);
    mButtonSubmitView = null;
    mTextCallView.setOnClickListener(null);
    mTextCallView = null;

    // Cleared last, so a second unbind trips the check above instead of touching the
    // already-nulled view references.
    this.target = null;
  }
}
