/*
 * Binds SuccessForOrderActivity's views and clicks with ButterKnife. The constructor looks up four
 * views by id, assigns them to the activity, and routes clicks on the back arrow and submit button
 * to onViewClicked. unbind clears all of it and may be called only once.
 */
package com.tortalio.jchaoche.activities.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class SuccessForOrderActivity_ViewBinding<T extends SuccessForOrderActivity> implements Unbinder {
  protected T target;

  /**
   * References are held for the two clickable views so unbind can detach their listeners.
   */
  private View mImageBackView;

  private View mButtonSubmitView;

  @UiThread
  public SuccessForOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onViewClicked'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    mImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mView is a plain View, so no cast is needed. findRequiredView on its own still throws if the
    // id is absent from source.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mButtonSubmit' and method 'onViewClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
    mButtonSubmitView = view;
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
    // target is null only after a previous unbind, so a repeated call fails here rather than on
    // the view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mView = null;
    target.mTextViewTitle = null;
    target.mButtonSubmit = null;

    mImageBackView.setOnClickListener(null);
    mImageBackView = null;
    mButtonSubmitView.setOnClickListener(null);
    mButtonSubmitView = null;

    // Reset after the listeners are detached, which turns any later unbind call into the exception
    // above.
    this.target = null;
  }
}
