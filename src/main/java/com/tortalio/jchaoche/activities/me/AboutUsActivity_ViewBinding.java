/*
 * Wires an AboutUsActivity's back button and title on bind and undoes this on unbind. Both
 * clickable views, the back image and the service phone text, pass the tapped view to the same
 * onClick, so onClick must tell them apart by id. Each clickable view is kept in its own field
 * here because unbind needs it to remove the listener. Only the back image and the title are
 * stored on the activity.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

/**
 * Binds the about page's back button and title; the service phone text has no field and only
 * routes its click to onClick.
 */
public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View mImageBackView;

  private View mTvServicePhoneView;

  @UiThread
  public AboutUsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    mImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    // The phone text must exist in the layout but is never assigned to the activity, since only
    // its click is used.
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "method 'onClick'");
    mTvServicePhoneView = view;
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
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;

    mImageBackView.setOnClickListener(null);
    mImageBackView = null;
    mTvServicePhoneView.setOnClickListener(null);
    mTvServicePhoneView = null;

    this.target = null;
  }
}
