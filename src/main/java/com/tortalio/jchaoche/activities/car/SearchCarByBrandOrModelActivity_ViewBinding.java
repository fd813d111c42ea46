/*
 * Connects the search activity to its views: the constructor looks up each required view in the
 * source tree, casts it and stores it in the activity's fields, and gives the cancel text and the
 * delete icon click handlers that forward to the activity's onClick. unbind reverses this and may
 * be called only once per binding.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.views.SimpleFlowLayout;

public class SearchCarByBrandOrModelActivity_ViewBinding<T extends SearchCarByBrandOrModelActivity> implements Unbinder {
	/**
	 * The activity whose fields are filled; unbind sets it to null, which marks the binding as
	 * cleared.
	 */
	protected T target;

	/**
	 * Kept so unbind can detach this view's click listener after the activity's own field has been
	 * nulled.
	 */
	private View mTextCancelView;

	private View mImageDeleteHistoryView;

	@UiThread
	public SearchCarByBrandOrModelActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the quoted field in its message, when the id is
		// not found or the view is of another type.
		target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
		target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", RelativeLayout.class);
		View view;
		view = Utils.findRequiredView(source, R.id.text_cancel, "field 'mTextCancel' and method 'onClick'");
		target.mTextCancel = Utils.castView(view, R.id.text_cancel, "field 'mTextCancel'", TextView.class);
		mTextCancelView = view;
		// The debouncing listener suppresses rapid repeat taps; both clickable views go to the
		// activity's single onClick, which switches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mLayoutFlowHot = Utils.findRequiredViewAsType(source, R.id.layout_flow_hot, "field 'mLayoutFlowHot'", SimpleFlowLayout.class);
		target.mLayoutFlowHistory = Utils.findRequiredViewAsType(source, R.id.layout_flow_history, "field 'mLayoutFlowHistory'", SimpleFlowLayout.class);
		view = Utils.findRequiredView(source, R.id.image_delete_history, "field 'mImageDeleteHistory' and method 'onClick'");
		target.mImageDeleteHistory = Utils.castView(view, R.id.image_delete_history, "field 'mImageDeleteHistory'", ImageView.class);
		mImageDeleteHistoryView = view;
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
		// A second unbind fails here instead of dereferencing the view references that were
		// already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mSearchView = null;
		target.mLayoutSearch = null;
		target.mTextCancel = null;
		target.mLayoutFlowHot = null;
		target.mLayoutFlowHistory = null;
		target.mImageDeleteHistory = null;

		// Removing the listeners stops the views from holding the activity through the anonymous
		// handlers.
		mTextCancelView.setOnClickListener(null);
		mTextCancelView = null;
		mImageDeleteHistoryView.setOnClickListener(null);
		mImageDeleteHistoryView = null;

		this.target = null;
	}
}
