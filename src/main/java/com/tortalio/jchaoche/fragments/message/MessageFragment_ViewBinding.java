/*
 * Connects MessageFragment to its inflated layout. The constructor looks up each required id in
 * the source view, checks its type, stores it in the fragment's fields, and wires both message
 * rows to the fragment's onClick. It keeps the two clicked views so that unbind can detach their
 * listeners, then clear every field and its own target. Unbind may run only once: a second call
 * finds target null and throws.
 */
package com.tortalio.jchaoche.fragments.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortalio.jchaoche.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  private View view2131755337;

  private View view2131755268;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired methods throw when an id is missing or has the wrong type, and
    // the quoted text names the field in that error.
    target.mViewFillStatusBar = Utils.findRequiredView(source, R.id.view_fill_status_bar, "field 'mViewFillStatusBar'");
    target.mTvSystemMessageDetail = Utils.findRequiredViewAsType(source, R.id.tv_system_message_detail, "field 'mTvSystemMessageDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_system_message, "field 'mLayoutSystemMessage' and method 'onClick'");
    target.mLayoutSystemMessage = Utils.castView(view, R.id.layout_system_message, "field 'mLayoutSystemMessage'", RelativeLayout.class);
    view2131755337 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCustomerServiceMessage = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_message, "field 'mTvCustomerServiceMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_customer_service, "field 'mLayoutCustomerService' and method 'onClick'");
    target.mLayoutCustomerService = Utils.castView(view, R.id.layout_customer_service, "field 'mLayoutCustomerService'", RelativeLayout.class);
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.recycler_view_message, "field 'mRecyclerViewMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewFillStatusBar = null;
    target.mTvSystemMessageDetail = null;
    target.mLayoutSystemMessage = null;
    target.mTvCustomerServiceMessage = null;
    target.mLayoutCustomerService = null;
    target.mRecyclerViewMessage = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the old views do not
    // keep the fragment alive.
    view2131755337.setOnClickListener(null);
    view2131755337 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;

    this.target = null;
  }
}
