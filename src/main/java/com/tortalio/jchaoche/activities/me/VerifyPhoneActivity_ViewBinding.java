/*
 * Wires a VerifyPhoneActivity to its layout. The constructor finds the back and delete images, the
 * title, the phone and code fields and the get-code control, and assigns them to the activity's
 * fields. It routes clicks on four views to onClick. unbind sets those six fields to null,
 * detaches the four listeners, and may run only once.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class VerifyPhoneActivity_ViewBinding<T extends VerifyPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131755202;

  private View view2131755257;

  private View view2131755192;

  /**
   * The confirm button has no field on the activity; this reference exists only so unbind can
   * detach its listener.
   */
  private View view2131755286;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mEditTextPhoneNum = Utils.findRequiredViewAsType(source, R.id.editText_phone_num, "field 'mEditTextPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'mImageDelete' and method 'onClick'");
    target.mImageDelete = Utils.castView(view, R.id.image_delete, "field 'mImageDelete'", ImageView.class);
    view2131755257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditTextVerifyNum = Utils.findRequiredViewAsType(source, R.id.editText_verify_num, "field 'mEditTextVerifyNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_get_verification_num, "field 'mButtonGetVerificationNum' and method 'onClick'");
    // Cast to TextView, so the activity's field must be declared as TextView or a supertype of it.
    target.mButtonGetVerificationNum = Utils.castView(view, R.id.button_get_verification_num, "field 'mButtonGetVerificationNum'", TextView.class);
    view2131755192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click listener, yet a missing id still fails binding even though no
    // field is set.
    view = Utils.findRequiredView(source, R.id.button_sure, "method 'onClick'");
    view2131755286 = view;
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
    // target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mEditTextPhoneNum = null;
    target.mImageDelete = null;
    target.mEditTextVerifyNum = null;
    target.mButtonGetVerificationNum = null;

    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755257.setOnClickListener(null);
    view2131755257 = null;
    view2131755192.setOnClickListener(null);
    view2131755192 = null;
    view2131755286.setOnClickListener(null);
    view2131755286 = null;

    this.target = null;
  }
}
