/*
 * Connects LoginActivity's widgets to its fields and sends clicks on four of them to the
 * activity's onClick method. The constructor finds each view by id under source and casts it to
 * its field's type. For each clickable view it also keeps the View in a private field, so that
 * unbind can detach the listener later. unbind clears every field and listener and then nulls
 * target, so a second call throws IllegalStateException.
 */
package com.tortalio.jchaoche.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

/**
 * T is LoginActivity or a subclass, so the constructor can write that class's fields directly.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Is non-null from construction until unbind; unbind uses a null value here to detect a
     * repeated call.
     */
    protected T target;

    /**
     * Holds the login button's view only so that unbind can remove its click listener; the other
     * three view fields serve the same purpose for their views.
     */
    private View viewButtonLogin;
    private View viewIvLoginBack;
    private View viewTextViewLoginClose;
    private View viewButtonGetVerificationNum;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from source, and the description string
        // names the field and method in that error; castView fails the same way if the view is not
        // a Button.
        view = Utils.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onClick'");
        target.mButtonLogin = Utils.castView(view, R.id.button_login, "field 'mButtonLogin'", Button.class);
        viewButtonLogin = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks. Each passes the
        // clicked view to onClick, so the activity has to tell the four sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'mIvLoginBack' and method 'onClick'");
        target.mIvLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'mIvLoginBack'", ImageView.class);
        viewIvLoginBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_login_close, "field 'mTextViewLoginClose' and method 'onClick'");
        target.mTextViewLoginClose = Utils.castView(view, R.id.text_view_login_close, "field 'mTextViewLoginClose'", TextView.class);
        viewTextViewLoginClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These seven views only fill fields and get no listener, so findRequiredViewAsType looks
        // them up and casts them in one call and no View is kept for unbind.
        target.mRbLoginByPhone = Utils.findRequiredViewAsType(source, R.id.rb_login_by_phone, "field 'mRbLoginByPhone'", RadioButton.class);
        target.mRbLoginByPassWord = Utils.findRequiredViewAsType(source, R.id.rb_login_by_pass_word, "field 'mRbLoginByPassWord'", RadioButton.class);
        target.mRgLoginStyle = Utils.findRequiredViewAsType(source, R.id.rg_login_style, "field 'mRgLoginStyle'", RadioGroup.class);
        target.mViewPhoneBottom = Utils.findRequiredView(source, R.id.view_phone_bottom, "field 'mViewPhoneBottom'");
        target.mViewPasswordBottom = Utils.findRequiredView(source, R.id.view_password_bottom, "field 'mViewPasswordBottom'");
        target.mEditTextPhoneNum = Utils.findRequiredViewAsType(source, R.id.editText_phone_num, "field 'mEditTextPhoneNum'", EditText.class);
        target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'mEditTextPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_get_verification_num, "field 'mButtonGetVerificationNum' and method 'onClick'");
        target.mButtonGetVerificationNum = Utils.castView(view, R.id.button_get_verification_num, "field 'mButtonGetVerificationNum'", Button.class);
        viewButtonGetVerificationNum = view;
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
        // Reading target into a local first lets this guard reject a second unbind before any
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mButtonLogin = null;
        target.mIvLoginBack = null;
        target.mTextViewLoginClose = null;
        target.mRbLoginByPhone = null;
        target.mRbLoginByPassWord = null;
        target.mRgLoginStyle = null;
        target.mViewPhoneBottom = null;
        target.mViewPasswordBottom = null;
        target.mEditTextPhoneNum = null;
        target.mEditTextPassword = null;
        target.mButtonGetVerificationNum = null;

        // Listeners are removed after the target's fields are nulled; the saved views still hold
        // the listeners, which would otherwise keep calling into the activity.
        viewButtonLogin.setOnClickListener(null);
        viewButtonLogin = null;
        viewIvLoginBack.setOnClickListener(null);
        viewIvLoginBack = null;
        viewTextViewLoginClose.setOnClickListener(null);
        viewTextViewLoginClose = null;
        viewButtonGetVerificationNum.setOnClickListener(null);
        viewButtonGetVerificationNum = null;

        // Clearing target last is what makes any later unbind call fail at the guard above.
        this.target = null;
    }
}
