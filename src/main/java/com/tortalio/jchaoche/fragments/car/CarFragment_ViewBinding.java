/*
 * Binds CarFragment's view fields and click handling to the views of an inflated layout, and
 * undoes that binding. The constructor looks up each view by id in source, stores it in the
 * matching target field, and connects the five clickable views to target.onClick. The views that
 * carry listeners are also kept in the view2131755307-style fields so unbind can detach them.
 * unbind may run only once, and afterwards the target holds no views.
 */
package com.tortalio.jchaoche.fragments.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarFragment_ViewBinding<T extends CarFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view, and the same holds for the four
   * fields below.
   */
  private View view2131755307;

  private View view2131755308;

  private View view2131755309;

  private View view2131755312;

  private View view2131755318;

  /**
   * Must run on the UI thread. Each lookup fails with an exception naming the field or method when
   * the id is missing from source, so a layout that drops one of these ids breaks binding at once.
   */
  @UiThread
  public CarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mViewFillStatusBar = Utils.findRequiredView(source, R.id.view_fill_status_bar, "field 'mViewFillStatusBar'");
    view = Utils.findRequiredView(source, R.id.button_search_car, "field 'mButtonSearchCar' and method 'onClick'");
    // castView checks that the found view is a Button and fails otherwise, as the typed lookups
    // below do for their own classes.
    target.mButtonSearchCar = Utils.castView(view, R.id.button_search_car, "field 'mButtonSearchCar'", Button.class);
    view2131755307 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks and forwards the clicked view
    // to onClick, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_question, "field 'mTextViewQuestion' and method 'onClick'");
    target.mTextViewQuestion = Utils.castView(view, R.id.text_view_question, "field 'mTextViewQuestion'", TextView.class);
    view2131755308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    target.mTvIconBrand = Utils.findRequiredViewAsType(source, R.id.tv_icon_brand, "field 'mTvIconBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_brand, "field 'mLayoutBrand' and method 'onClick'");
    target.mLayoutBrand = Utils.castView(view, R.id.layout_brand, "field 'mLayoutBrand'", RelativeLayout.class);
    view2131755309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_first_pay, "field 'mLayoutFirstPay' and method 'onClick'");
    target.mLayoutFirstPay = Utils.castView(view, R.id.layout_first_pay, "field 'mLayoutFirstPay'", RelativeLayout.class);
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewChooseCar = Utils.findRequiredViewAsType(source, R.id.recycler_view_choose_car, "field 'mRecyclerViewChooseCar'", RecyclerView.class);
    target.mTvFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_first_pay, "field 'mTvFirstPay'", TextView.class);
    target.mTvIconPay = Utils.findRequiredViewAsType(source, R.id.tv_icon_pay, "field 'mTvIconPay'", TextView.class);
    target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_container, "field 'mFrameLayoutContainer'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // This view has no field in the fragment and is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_want_buy, "method 'onClick'");
    view2131755318 = view;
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
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's view fields so it holds no views once unbound.
    target.mViewFillStatusBar = null;
    target.mButtonSearchCar = null;
    target.mTextViewQuestion = null;
    target.mTvBrand = null;
    target.mTvIconBrand = null;
    target.mLayoutBrand = null;
    target.mLayoutFirstPay = null;
    target.mRecyclerViewChooseCar = null;
    target.mTvFirstPay = null;
    target.mTvIconPay = null;
    target.mFrameLayoutContainer = null;
    target.mSmartRefreshLayout = null;

    // Removing the listeners drops the views' references to target before the stored views are
    // released.
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755318.setOnClickListener(null);
    view2131755318 = null;

    this.target = null;
  }
}
