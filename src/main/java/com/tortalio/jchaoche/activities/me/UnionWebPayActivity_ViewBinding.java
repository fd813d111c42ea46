/*
 * Fills a UnionWebPayActivity's back button, title, root layout and WebView fields from the
 * inflated view, and empties them in unbind. A click on the back button goes to onViewClicked with
 * the view. That view is held here so that unbind can remove the listener. Because unbind nulls
 * mRootLayout and mWebView, the activity must finish using them before it unbinds.
 */
package com.tortalio.jchaoche.activities.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

/**
 * Binds the web pay page. root_layout is the WebView's parent, from which onDestroy removes it
 * before super.onDestroy unbinds.
 */
public class UnionWebPayActivity_ViewBinding<T extends UnionWebPayActivity> implements Unbinder {
  protected T target;

  private View mImageBackView;

  @UiThread
  public UnionWebPayActivity_ViewBinding(final T target, View source) {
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
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    // The WebView is looked up by the id webView, which the layout must give to a WebView, or the
    // cast throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageBack = null;
    target.mTextViewTitle = null;
    target.mRootLayout = null;
    target.mWebView = null;

    mImageBackView.setOnClickListener(null);
    mImageBackView = null;

    this.target = null;
  }
}
