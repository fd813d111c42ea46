/*
 * Connects the identity-affirm screen's views to fields of the target activity and routes their
 * clicks to it. The constructor looks up each view in source by resource id, casts it to the
 * widget type of its field and stores it on the target. Six of the views also get a
 * DebouncingOnClickListener that calls the target's onViewClicked, and those six are kept in
 * private fields. unbind reverses all of this once: it nulls the target's fields, removes the six
 * listeners and drops the target, and any later call throws IllegalStateException.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class IdentityAffirmActivity_ViewBinding<T extends IdentityAffirmActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null and checks it to detect a repeat call.
   */
  protected T target;

  /**
   * This field and the five below keep each view that received a click listener, so unbind can
   * remove exactly those listeners.
   */
  private View view2131755176;

  private View view2131755177;

  private View view2131755152;

  private View view2131755179;

  private View view2131755180;

  private View view2131755202;

  /**
   * Every lookup is required: Utils.findRequiredView throws when source lacks the id, and the
   * quoted description names the field or method in that error. A layout missing any of these ids
   * therefore fails here at bind time.
   */
  @UiThread
  public IdentityAffirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewFlow = Utils.findRequiredViewAsType(source, R.id.text_flow_path, "field 'mTextViewFlow'", TextView.class);
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'mEditTextName'", EditText.class);
    target.mEditTextIdentityCode = Utils.findRequiredViewAsType(source, R.id.editText_identity_code, "field 'mEditTextIdentityCode'", EditText.class);
    // A clickable view is found once untyped, then cast for its field and kept, so the same
    // instance gets the listener and is cleared later.
    view = Utils.findRequiredView(source, R.id.textView_ban_address, "field 'mTextViewBanAddress' and method 'onViewClicked'");
    target.mTextViewBanAddress = Utils.castView(view, R.id.textView_ban_address, "field 'mTextViewBanAddress'", TextView.class);
    view2131755176 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked with the clicked view, so the target must
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.mEditTextBankCode = Utils.findRequiredViewAsType(source, R.id.editText_bank_code, "field 'mEditTextBankCode'", EditText.class);
    target.mEditTextBankBranch = Utils.findRequiredViewAsType(source, R.id.editText_bank_branch, "field 'mEditTextBankBranch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editText_open_account, "field 'mEditTextOpenAccount' and method 'onViewClicked'");
    target.mEditTextOpenAccount = Utils.castView(view, R.id.editText_open_account, "field 'mEditTextOpenAccount'", TextView.class);
    view2131755177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditTextPhoneNum = Utils.findRequiredViewAsType(source, R.id.editText_phone_num, "field 'mEditTextPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mButtonSubmit' and method 'onViewClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
    view2131755152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_no_permission, "field 'mTextZmPermission' and method 'onViewClicked'");
    target.mTextZmPermission = Utils.castView(view, R.id.text_no_permission, "field 'mTextZmPermission'", TextView.class);
    view2131755179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zm_verify, "field 'mTextZmVerify' and method 'onViewClicked'");
    target.mTextZmVerify = Utils.castView(view, R.id.text_zm_verify, "field 'mTextZmVerify'", TextView.class);
    view2131755180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutContract = Utils.findRequiredViewAsType(source, R.id.layout_contract, "field 'mLayoutContract'", LinearLayout.class);
    // The back image gets only a listener; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view2131755202 = view;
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
    // Stops a second unbind from running against state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views so they are not used after unbinding.
    target.mTextViewTitle = null;
    target.mTextViewFlow = null;
    target.mEditTextName = null;
    target.mEditTextIdentityCode = null;
    target.mTextViewBanAddress = null;
    target.mEditTextBankCode = null;
    target.mEditTextBankBranch = null;
    target.mEditTextOpenAccount = null;
    target.mEditTextPhoneNum = null;
    target.mButtonSubmit = null;
    target.mTextZmPermission = null;
    target.mTextZmVerify = null;
    target.mLayoutContract = null;

    // Each stored view is non-null here, because the constructor either set all six or threw.
    view2131755176.setOnClickListener(null);
    view2131755176 = null;
    view2131755177.setOnClickListener(null);
    view2131755177 = null;
    view2131755152.setOnClickListener(null);
    view2131755152 = null;
    view2131755179.setOnClickListener(null);
    view2131755179 = null;
    view2131755180.setOnClickListener(null);
    view2131755180 = null;
    view2131755202.setOnClickListener(null);
    view2131755202 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
