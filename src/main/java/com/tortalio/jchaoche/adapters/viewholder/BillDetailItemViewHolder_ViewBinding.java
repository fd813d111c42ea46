/*
 * Wires BillDetailItemViewHolder's four TextView fields to views in the row layout when the
 * holder's constructor calls ButterKnife.bind, and clears them again in unbind().
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class BillDetailItemViewHolder_ViewBinding<T extends BillDetailItemViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public BillDetailItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from source
        // or the view found is not a TextView.
        target.mTextMoneyType = Utils.findRequiredViewAsType(source, R.id.text_money_type,
                "field 'mTextMoneyType'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time,
                "field 'mTextTime'", TextView.class);
        target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money,
                "field 'mTextMoney'", TextView.class);
        target.mTextPayType = Utils.findRequiredViewAsType(source, R.id.text_pay_type,
                "field 'mTextPayType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.mTextMoneyType = null;
        target.mTextTime = null;
        target.mTextMoney = null;
        target.mTextPayType = null;

        this.target = null;
    }
}
