/*
 * Binds a ProductDetailActivity's view fields to the views under source and sends clicks on the
 * back image, the submit button and the customer-service view to the activity's onClick(View),
 * passing the clicked view so its id can select the action. The customer-service view is looked up
 * only for its listener and gets no field. unbind reverses the work once: it nulls every bound
 * field, removes the three listeners and then drops the target, and a second call throws.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners; the back
   * image and submit button are also assigned to target fields.
   */
  private View view2131755202;

  private View view2131755256;

  private View view2131755255;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout lacking any of these ids fails during
    // construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity switches on its id, so all three listeners can
        // share one handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit_order, "field 'mButtonSubmitOrder' and method 'onClick'");
    target.mButtonSubmitOrder = Utils.castView(view, R.id.button_submit_order, "field 'mButtonSubmitOrder'", TextView.class);
    view2131755256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroupTerm = Utils.findRequiredViewAsType(source, R.id.radio_group_term, "field 'mRadioGroupTerm'", RadioGroup.class);
    target.mLayoutTerm = Utils.findRequiredViewAsType(source, R.id.layout_term, "field 'mLayoutTerm'", LinearLayout.class);
    target.mTextMonthPay = Utils.findRequiredViewAsType(source, R.id.text_month_pay, "field 'mTextMonthPay'", TextView.class);
    target.mTextFirstPay = Utils.findRequiredViewAsType(source, R.id.text_first_pay, "field 'mTextFirstPay'", TextView.class);
    target.mImageCar = Utils.findRequiredViewAsType(source, R.id.image_car, "field 'mImageCar'", ImageView.class);
    target.mTextViewCarName = Utils.findRequiredViewAsType(source, R.id.text_view_car_name, "field 'mTextViewCarName'", TextView.class);
    target.mTextViewCarModel = Utils.findRequiredViewAsType(source, R.id.text_view_car_model, "field 'mTextViewCarModel'", TextView.class);
    target.mTextViewSellNum = Utils.findRequiredViewAsType(source, R.id.text_view_sell_num, "field 'mTextViewSellNum'", TextView.class);
    target.mTextViewCarPrice = Utils.findRequiredViewAsType(source, R.id.text_view_car_price, "field 'mTextViewCarPrice'", TextView.class);
    target.mImageCarDetailLight = Utils.findRequiredViewAsType(source, R.id.image_detail_light, "field 'mImageCarDetailLight'", ImageView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mLayoutCarModelInfo = Utils.findRequiredViewAsType(source, R.id.layout_car_model_info, "field 'mLayoutCarModelInfo'", LinearLayout.class);
    target.mTextFirstYear = Utils.findRequiredViewAsType(source, R.id.text_first_year, "field 'mTextFirstYear'", TextView.class);
    target.mTextMorePayWay = Utils.findRequiredViewAsType(source, R.id.text_more_pay_way, "field 'mTextMorePayWay'", TextView.class);
    target.mTextContainCost = Utils.findRequiredViewAsType(source, R.id.text_contain_cost, "field 'mTextContainCost'", TextView.class);
    // Only the listener is wanted here, so the view is kept solely for unbind and is neither cast
    // nor stored on the target.
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onClick'");
    view2131755255 = view;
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
    // The first call ends by nulling target, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mButtonSubmitOrder = null;
    target.mRadioGroupTerm = null;
    target.mLayoutTerm = null;
    target.mTextMonthPay = null;
    target.mTextFirstPay = null;
    target.mImageCar = null;
    target.mTextViewCarName = null;
    target.mTextViewCarModel = null;
    target.mTextViewSellNum = null;
    target.mTextViewCarPrice = null;
    target.mImageCarDetailLight = null;
    target.mLayoutTop = null;
    target.mLayoutCarModelInfo = null;
    target.mTextFirstYear = null;
    target.mTextMorePayWay = null;
    target.mTextContainCost = null;

    // Listeners are removed before the references are dropped; each one captures target, so
    // leaving it set would keep the activity reachable from the view.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;

    this.target = null;
  }
}
