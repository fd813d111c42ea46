/*
 * Connects ChooseCarBrandFragment to its layout. The constructor finds each required view in
 * source by id, checks its type, and writes it into the matching fragment field. unbind later sets
 * those same fields back to null. ButterKnife's findRequiredViewAsType throws, naming the field,
 * when a view is missing or has the wrong type.
 */
package com.tortalio.jchaoche.fragments.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerView;
import com.tortalio.jchaoche.views.MaterialRangeSlider;

public class ChooseCarBrandFragment_ViewBinding<T extends ChooseCarBrandFragment> implements Unbinder {
  /**
   * Non-null only between construction and unbind. Null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ChooseCarBrandFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every id here must exist in the inflated layout. The two container layouts are not bound;
    // the fragment finds them itself.
    target.mRecyclerViewCarBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_car_brand, "field 'mRecyclerViewCarBrand'", RecyclerView.class);
    target.mRecyclerViewCarSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view_car_series, "field 'mRecyclerViewCarSeries'", RecyclerView.class);
    target.mSeekBarPrice = Utils.findRequiredViewAsType(source, R.id.seek_bar_price, "field 'mSeekBarPrice'", MaterialRangeSlider.class);
    target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
    target.mButtonSure = Utils.findRequiredViewAsType(source, R.id.button_sure, "field 'mButtonSure'", Button.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mRg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'mRg1'", RadioGroup.class);
    target.mRg2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'mRg2'", RadioGroup.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'mRb4'", RadioButton.class);
    target.mRb5 = Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'mRb5'", RadioButton.class);
    target.mLayoutClose = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'mLayoutClose'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call throws IllegalStateException, because the first call nulls target at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the destroyed views be collected while the fragment instance
    // lives on.
    target.mRecyclerViewCarBrand = null;
    target.mRecyclerViewCarSeries = null;
    target.mSeekBarPrice = null;
    target.mTextPrice = null;
    target.mButtonSure = null;
    target.mTvHot = null;
    target.mRg1 = null;
    target.mRg2 = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;
    target.mRb5 = null;
    target.mLayoutClose = null;

    this.target = null;
  }
}
