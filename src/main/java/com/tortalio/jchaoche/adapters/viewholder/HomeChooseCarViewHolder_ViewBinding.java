/*
 * Resolves HomeChooseCarViewHolder's ImageView and three TextView fields from the row layout for
 * ButterKnife. unbind() nulls all four, so the holder drops its view references.
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class HomeChooseCarViewHolder_ViewBinding<T extends HomeChooseCarViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HomeChooseCarViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each call throws with the quoted field name if the id is missing or the view has a
        // different type, so the layout and the holder's fields must stay in step.
        target.mImageCarPic = Utils.findRequiredViewAsType(source, R.id.image_car_pic,
                "field 'mImageCarPic'", ImageView.class);
        target.mTextCarBrand = Utils.findRequiredViewAsType(source, R.id.text_car_brand,
                "field 'mTextCarBrand'", TextView.class);
        target.mTextFirstPay = Utils.findRequiredViewAsType(source, R.id.text_first_pay,
                "field 'mTextFirstPay'", TextView.class);
        target.mTextCarModel = Utils.findRequiredViewAsType(source, R.id.text_car_model,
                "field 'mTextCarModel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() throws, since the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.mImageCarPic = null;
        target.mTextCarBrand = null;
        target.mTextFirstPay = null;
        target.mTextCarModel = null;

        this.target = null;
    }
}
