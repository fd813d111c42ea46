/*
 * Assigns HomeFilterCarViewHolder's four RelativeLayout brand tiles and its "more" TextView from
 * the layout for ButterKnife, and clears all five in unbind().
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class HomeFilterCarViewHolder_ViewBinding<T extends HomeFilterCarViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HomeFilterCarViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if its id is absent or the view has another
        // type. These are the same ids that HomeFilterCarViewHolder's click listener switches on.
        target.mLayoutCar1 = Utils.findRequiredViewAsType(source, R.id.layout_car_1,
                "field 'mLayoutCar1'", RelativeLayout.class);
        target.mLayoutCar2 = Utils.findRequiredViewAsType(source, R.id.layout_car_2,
                "field 'mLayoutCar2'", RelativeLayout.class);
        target.mLayoutCar3 = Utils.findRequiredViewAsType(source, R.id.layout_car_3,
                "field 'mLayoutCar3'", RelativeLayout.class);
        target.mLayoutCar4 = Utils.findRequiredViewAsType(source, R.id.layout_car_4,
                "field 'mLayoutCar4'", RelativeLayout.class);
        target.mTextMoreGoodCar = Utils.findRequiredViewAsType(source, R.id.text_more_good_car,
                "field 'mTextMoreGoodCar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind(), since target was set to null the first time.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.mLayoutCar1 = null;
        target.mLayoutCar2 = null;
        target.mLayoutCar3 = null;
        target.mLayoutCar4 = null;
        target.mTextMoreGoodCar = null;

        // Dropping target means this binding no longer holds a reference to the holder.
        this.target = null;
    }
}
