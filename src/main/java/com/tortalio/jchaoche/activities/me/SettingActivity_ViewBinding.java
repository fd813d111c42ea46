/*
 * Binds a SettingActivity's settings screen. Eight views are assigned to activity fields, and six
 * of them also get click listeners that all call onClick with the tapped view. Each clickable view
 * is also kept in a field of this binding, so that unbind can detach its listener after nulling
 * the activity's fields. The constructor must run before the activity touches any bound field, and
 * unbind may run only once.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

/**
 * Binds the settings rows. Every clickable row routes to the same onClick, which switches on the
 * view id.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each *View field below holds one clickable view only so that unbind can clear its listener;
   * nothing else reads it.
   */
  private View mImageBackView;

  private View mTextResetPasswordView;

  private View mLayoutCustomerServiceView;

  private View mLayoutCurrentVersionView;

  private View mTextAboutUsView;

  private View mButtonExitView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing. The description
    // names both the field and the method, so the failing binding is clear.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    mImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    // Reset password and each row below get their own listener instance, but all of them route to
    // the one onClick. Adding a clickable row here therefore also means adding its id to that
    // method.
    view = Utils.findRequiredView(source, R.id.text_reset_password, "field 'mTextResetPassword' and method 'onClick'");
    target.mTextResetPassword = Utils.castView(view, R.id.text_reset_password, "field 'mTextResetPassword'", TextView.class);
    mTextResetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'mLayoutCustomerService' and method 'onClick'");
    target.mLayoutCustomerService = Utils.castView(view, R.id.layout_customer_service, "field 'mLayoutCustomerService'", RelativeLayout.class);
    mLayoutCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version text is only displayed: it is bound but gets no listener, unlike the version
    // row.
    target.mTvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'mTvCurrentVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_current_version, "field 'mLayoutCurrentVersion' and method 'onClick'");
    target.mLayoutCurrentVersion = Utils.castView(view, R.id.layout_current_version, "field 'mLayoutCurrentVersion'", RelativeLayout.class);
    mLayoutCurrentVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_about_us, "field 'mTextAboutUs' and method 'onClick'");
    target.mTextAboutUs = Utils.castView(view, R.id.text_about_us, "field 'mTextAboutUs'", TextView.class);
    mTextAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The exit button is cast to Button, so the layout must declare button_exit as a Button or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.button_exit, "field 'mButtonExit' and method 'onClick'");
    target.mButtonExit = Utils.castView(view, R.id.button_exit, "field 'mButtonExit'", Button.class);
    mButtonExitView = view;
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
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mTextResetPassword = null;
    target.mLayoutCustomerService = null;
    target.mTvCurrentVersion = null;
    target.mLayoutCurrentVersion = null;
    target.mTextAboutUs = null;
    target.mButtonExit = null;

    // Listeners are detached after the fields are cleared. The views live on with the layout, so
    // removing each listener drops that view's reference back to the activity.
    mImageBackView.setOnClickListener(null);
    mImageBackView = null;
    mTextResetPasswordView.setOnClickListener(null);
    mTextResetPasswordView = null;
    mLayoutCustomerServiceView.setOnClickListener(null);
    mLayoutCustomerServiceView = null;
    mLayoutCurrentVersionView.setOnClickListener(null);
    mLayoutCurrentVersionView = null;
    mTextAboutUsView.setOnClickListener(null);
    mTextAboutUsView = null;
    mButtonExitView.setOnClickListener(null);
    mButtonExitView = null;

    this.target = null;
  }
}
