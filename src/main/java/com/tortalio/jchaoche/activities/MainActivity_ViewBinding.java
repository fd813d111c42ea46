/*
 * Fills MainActivity's three tab buttons, radio group and pager fields from the inflated layout,
 * and clears them on unbind. findRequiredViewAsType throws when an id is absent or of another
 * type, so renaming or retyping these views in the layout breaks the screen as it is created.
 */
package com.tortalio.jchaoche.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.views.CustomViewPager;

/**
 * Binds MainActivity's three tab buttons, their radio group and the pager. It sets no click
 * listeners: tab changes are handled by the group's OnCheckedChangeListener.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mButtonHome = Utils.findRequiredViewAsType(source, R.id.button_home, "field 'mButtonHome'", RadioButton.class);
    target.mButtonChooseCar = Utils.findRequiredViewAsType(source, R.id.button_choose_car, "field 'mButtonChooseCar'", RadioButton.class);
    target.mButtonMine = Utils.findRequiredViewAsType(source, R.id.button_mine, "field 'mButtonMine'", RadioButton.class);
    target.mRadioGroupMain = Utils.findRequiredViewAsType(source, R.id.radio_group_main, "field 'mRadioGroupMain'", RadioGroup.class);
    // The layout's viewpager_main must be the project's CustomViewPager for this cast to succeed.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtonHome = null;
    target.mButtonChooseCar = null;
    target.mButtonMine = null;
    target.mRadioGroupMain = null;
    target.mViewPager = null;

    // Dropping the target releases the activity and marks this binding as cleared.
    this.target = null;
  }
}
