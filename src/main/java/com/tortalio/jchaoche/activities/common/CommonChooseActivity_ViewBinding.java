/*
 * Connects a CommonChooseActivity's views to its fields at bind time and disconnects them in
 * unbind. The constructor looks up each required id in the source view, casts it and stores it on
 * the target. The back button's view is also kept here so that unbind can detach its click
 * listener, which forwards to onViewClicked.
 */
package com.tortalio.jchaoche.activities.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;
import com.tortalio.jchaoche.base.RecyclerView;

/**
 * Binds the chooser's back button, title and list. ButterKnife walks up the class chain, so this
 * binding also serves the Choose* subclasses, which declare no bindings of their own.
 */
public class CommonChooseActivity_ViewBinding<T extends CommonChooseActivity> implements Unbinder {
  protected T target;

  private View mImageBackView;

  @UiThread
  public CommonChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, so every layout
    // used by a chooser must contain image_back, text_view_title and recycler_view.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onViewClicked'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    mImageBackView = view;
    // DebouncingOnClickListener drops clicks that follow closely on one already handled, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mRecyclerView = null;

    mImageBackView.setOnClickListener(null);
    mImageBackView = null;

    this.target = null;
  }
}
