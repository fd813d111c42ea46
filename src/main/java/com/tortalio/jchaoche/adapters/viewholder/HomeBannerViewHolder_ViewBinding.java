/*
 * Looks up the RollPagerView for HomeBannerViewHolder's mAutoScrollBanner field for ButterKnife,
 * and clears that field in unbind().
 */
package com.tortalio.jchaoche.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.jude.rollviewpager.RollPagerView;

public class HomeBannerViewHolder_ViewBinding<T extends HomeBannerViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public HomeBannerViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws, naming 'mAutoScrollBanner', if the layout lacks auto_scroll_banner or that view
        // is not a RollPagerView.
        target.mAutoScrollBanner = Utils.findRequiredViewAsType(source, R.id.auto_scroll_banner,
                "field 'mAutoScrollBanner'", RollPagerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind() throws because target was already set to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.mAutoScrollBanner = null;

        this.target = null;
    }
}
