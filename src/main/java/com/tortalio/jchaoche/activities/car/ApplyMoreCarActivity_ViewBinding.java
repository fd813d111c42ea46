/*
 * Connects ApplyMoreCarActivity's widgets to its fields and sends clicks on four of them to
 * onViewClicked. The constructor finds each view by id under source and casts it to its field's
 * type. For each clickable view it keeps the View in a private field so that unbind can detach the
 * listener. unbind clears every field and listener and nulls target, so calling it twice throws
 * IllegalStateException.
 */
package com.tortalio.jchaoche.activities.car;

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

public class ApplyMoreCarActivity_ViewBinding<T extends ApplyMoreCarActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields hold the clickable views only so that unbind can remove their listeners.
     */
    private View viewImageBack;
    private View viewTextBusinessType;
    private View viewTextCity;
    private View viewButtonSubmit;

    @UiThread
    public ApplyMoreCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and its description string names the field
        // and handler in that error; castView then checks the widget type.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onViewClicked'");
        target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
        viewImageBack = view;
        // Each listener passes the clicked view on, so onViewClicked dispatches on its id;
        // ButterKnife's debouncing drops rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only fill fields are looked up and cast in one call, and no reference to them
        // is kept for unbind.
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_business_type, "field 'mTextBusinessType' and method 'onViewClicked'");
        target.mTextBusinessType = Utils.castView(view, R.id.text_business_type, "field 'mTextBusinessType'", TextView.class);
        viewTextBusinessType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_city, "field 'mTextCity' and method 'onViewClicked'");
        target.mTextCity = Utils.castView(view, R.id.text_city, "field 'mTextCity'", TextView.class);
        viewTextCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditTextCar = Utils.findRequiredViewAsType(source, R.id.editText_car, "field 'mEditTextCar'", EditText.class);
        target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'mEditTextName'", EditText.class);
        target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'mEditTextPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_submit, "field 'mButtonSubmit' and method 'onViewClicked'");
        target.mButtonSubmit = Utils.castView(view, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
        viewButtonSubmit = view;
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
        // Checking the local copy first rejects a repeated unbind before any field is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImageBack = null;
        target.mTextViewTitle = null;
        target.mTextBusinessType = null;
        target.mTextCity = null;
        target.mEditTextCar = null;
        target.mEditTextName = null;
        target.mEditTextPhone = null;
        target.mButtonSubmit = null;

        // The saved views still hold the listeners that call into the activity; clearing them
        // stops clicks after unbind.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewTextBusinessType.setOnClickListener(null);
        viewTextBusinessType = null;
        viewTextCity.setOnClickListener(null);
        viewTextCity = null;
        viewButtonSubmit.setOnClickListener(null);
        viewButtonSubmit = null;

        // Nulling target last is what the guard at the top of unbind relies on.
        this.target = null;
    }
}
