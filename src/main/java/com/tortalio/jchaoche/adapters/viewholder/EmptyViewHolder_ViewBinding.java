/*
 * Fills EmptyViewHolder's public alertIv and alertTv from the row layout for ButterKnife, and
 * nulls both in unbind().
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

public class EmptyViewHolder_ViewBinding<T extends EmptyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EmptyViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, using the quoted field name in the message, if its id is absent or
        // the view has another type.
        target.alertIv = Utils.findRequiredViewAsType(source, R.id.iv_item_alertpic, "field 'alertIv'", ImageView.class);
        target.alertTv = Utils.findRequiredViewAsType(source, R.id.tv_item_alertcontent, "field 'alertTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind(), after which target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.alertIv = null;
        target.alertTv = null;

        this.target = null;
    }
}
