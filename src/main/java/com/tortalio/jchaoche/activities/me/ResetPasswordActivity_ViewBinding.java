/*
 * Binds ResetPasswordActivity's nine annotated fields to views in the source layout and sends
 * clicks on five of them to the activity's single onClick, which switches on the view id. Required
 * lookups throw if an id is absent or has the wrong type, so the layout and the activity's field
 * types must stay in step. unbind clears the fields and the listeners in one pass and throws if
 * called again.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener; there are five,
   * matching the five ids in the activity's OnClick list.
   */
  private View view2131755202;

  private View view2131755257;

  private View view2131755258;

  private View view2131755260;

  private View view2131755152;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    // Each clickable view gets its own debouncing listener, but all of them forward to the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in one call and keep no extra reference here.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEditTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'mImageDelete' and method 'onClick'");
    target.mImageDelete = Utils.castView(view, R.id.image_delete, "field 'mImageDelete'", ImageView.class);
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm-password field gets a click listener too, because its id is in the activity's
    // OnClick list. onClick has no case for it, so taps there lead to no action.
    view = Utils.findRequiredView(source, R.id.editText_sure_password, "field 'mEditTextSurePassword' and method 'onClick'");
    target.mEditTextSurePassword = Utils.castView(view, R.id.editText_sure_password, "field 'mEditTextSurePassword'", EditText.class);
    view2131755258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditTextPhoneNum = Utils.findRequiredViewAsType(source, R.id.editText_phone_num, "field 'mEditTextPhoneNum'", EditText.class);
    target.mEditTextVerifyCode = Utils.findRequiredViewAsType(source, R.id.editText_verify_code, "field 'mEditTextVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_get_verify_code, "field 'mButtonGetVerifyCode' and method 'onClick'");
    target.mButtonGetVerifyCode = Utils.castView(view, R.id.button_get_verify_code, "field 'mButtonGetVerifyCode'", Button.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mButtonSubmit' and method 'onClick'");
    target.mButtonSubmit = Utils.castView(view, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
    view2131755152 = view;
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
    // target is set to null at the end of this method, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mEditTextPassword = null;
    target.mImageDelete = null;
    target.mEditTextSurePassword = null;
    target.mEditTextPhoneNum = null;
    target.mEditTextVerifyCode = null;
    target.mButtonGetVerifyCode = null;
    target.mButtonSubmit = null;

    // Each listener captures target, so removing it stops these views from reaching the activity
    // after unbinding.
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755258.setOnClickListener(null);
    view2131755258 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755152.setOnClickListener(null);
    view2131755152 = null;

    this.target = null;
  }
}
