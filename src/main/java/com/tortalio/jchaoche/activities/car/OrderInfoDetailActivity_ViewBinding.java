/*
 * Connects the order-detail screen's views to fields of the target activity. The constructor looks
 * up each view by resource id, casts it and stores it on the target. The back image and the cancel
 * link also get a DebouncingOnClickListener that calls the target's single onClick, and these two
 * views are kept in private fields. unbind clears all of this once and throws
 * IllegalStateException on any repeat call.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class OrderInfoDetailActivity_ViewBinding<T extends OrderInfoDetailActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and checks it there to catch a repeat call.
   */
  protected T target;

  /**
   * This field and the next hold the two clickable views, so unbind can remove their listeners.
   */
  private View view2131755202;

  private View view2131755210;

  /**
   * Runs all lookups at once. A missing id makes Utils.findRequiredView throw, and the error names
   * the field or method from the description string.
   */
  @UiThread
  public OrderInfoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click target, so it is found untyped, cast for
    // mImageBack, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view to onClick, which switches on its id to either
        // finish or show the cancel dialog.
        target.onClick(p0);
      }
    });
    // Views bound only as fields need no listener and are not kept here.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mOrderScheduleContainer = Utils.findRequiredViewAsType(source, R.id.order_schedule_container, "field 'mOrderScheduleContainer'", LinearLayout.class);
    target.mTextOrderStateDescription = Utils.findRequiredViewAsType(source, R.id.text_order_state_description, "field 'mTextOrderStateDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onClick'");
    target.mTvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
    view2131755210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextCarType = Utils.findRequiredViewAsType(source, R.id.text_car_type, "field 'mTextCarType'", TextView.class);
    target.mTextCarColor = Utils.findRequiredViewAsType(source, R.id.text_car_color, "field 'mTextCarColor'", TextView.class);
    target.mTextCarNum = Utils.findRequiredViewAsType(source, R.id.text_car_num, "field 'mTextCarNum'", TextView.class);
    target.mTextCarFrameNum = Utils.findRequiredViewAsType(source, R.id.text_car_frame_num, "field 'mTextCarFrameNum'", TextView.class);
    target.mTextObligorName = Utils.findRequiredViewAsType(source, R.id.text_obligor_name, "field 'mTextObligorName'", TextView.class);
    target.mTextTel = Utils.findRequiredViewAsType(source, R.id.text_tel, "field 'mTextTel'", TextView.class);
    target.mTextCardId = Utils.findRequiredViewAsType(source, R.id.text_card_id, "field 'mTextCardId'", TextView.class);
    target.mLayoutObligor = Utils.findRequiredViewAsType(source, R.id.layout_obligor, "field 'mLayoutObligor'", LinearLayout.class);
    target.mTextPayMoney = Utils.findRequiredViewAsType(source, R.id.text_pay_money, "field 'mTextPayMoney'", TextView.class);
    target.mXpLayout = Utils.findRequiredViewAsType(source, R.id.layout_isXp, "field 'mXpLayout'", LinearLayout.class);
    target.mPlanPayXp = Utils.findRequiredViewAsType(source, R.id.text_pay_plans_Xp, "field 'mPlanPayXp'", TextView.class);
    target.mTextCarContract = Utils.findRequiredViewAsType(source, R.id.text_car_contract, "field 'mTextCarContract'", TextView.class);
    target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'mTextOrderId'", TextView.class);
    target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field on the activity, including the two clickable ones.
    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mOrderScheduleContainer = null;
    target.mTextOrderStateDescription = null;
    target.mTvCancelOrder = null;
    target.mTextCarType = null;
    target.mTextCarColor = null;
    target.mTextCarNum = null;
    target.mTextCarFrameNum = null;
    target.mTextObligorName = null;
    target.mTextTel = null;
    target.mTextCardId = null;
    target.mLayoutObligor = null;
    target.mTextPayMoney = null;
    target.mXpLayout = null;
    target.mPlanPayXp = null;
    target.mTextCarContract = null;
    target.mTextOrderId = null;
    target.mTextCreateTime = null;

    // Both kept views are non-null here, because the constructor either sets them or throws.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755210.setOnClickListener(null);
    view2131755210 = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
