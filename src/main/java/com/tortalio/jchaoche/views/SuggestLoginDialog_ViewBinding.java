/*
 * Connects a SuggestLoginDialog's layout views to its annotated fields and sends clicks on both
 * buttons to onViewClicked; unbind undoes all of it. The button views are kept in fields so that
 * unbind can remove their listeners.
 */
package com.tortalio.jchaoche.views;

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

public class SuggestLoginDialog_ViewBinding<T extends SuggestLoginDialog> implements Unbinder {
  protected T target;

  /**
   * Cancel button view, held so unbind can detach its listener.
   */
  private View view2131755437;

  /**
   * Submit button view, held so unbind can detach its listener.
   */
  private View view2131755152;

  /**
   * Each lookup throws if its id is missing from source, using the quoted field text in the
   * message. Both buttons get debouncing listeners, which drop a second click that arrives right
   * after the first.
   */
  @UiThread
  public SuggestLoginDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'mImageIcon'", ImageView.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'mTextContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'mButtonCancel' and method 'onViewClicked'");
    target.mButtonCancel = Utils.castView(view, R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'mButtonSubmit' and method 'onViewClicked'");
    target.mButtonSubmit = Utils.castView(view, R.id.button_submit, "field 'mButtonSubmit'", Button.class);
    view2131755152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise it clears the four fields and
   * both click listeners, so this object no longer refers to the dialog or its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageIcon = null;
    target.mTextContent = null;
    target.mButtonCancel = null;
    target.mButtonSubmit = null;

    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755152.setOnClickListener(null);
    view2131755152 = null;

    this.target = null;
  }
}
