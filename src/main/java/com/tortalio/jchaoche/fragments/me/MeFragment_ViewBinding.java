/*
 * Binds the Mine tab. Each row view is found by id in the inflated layout, cast into MeFragment's
 * field, and given a click listener that calls the fragment's onClick with the clicked view. Each
 * clickable view is also kept in a field here, so unbind can null the fragment's fields first and
 * then detach every listener. The customer-service layout is kept only here, since the fragment
 * has no field for it.
 */
package com.tortalio.jchaoche.fragments.me;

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
 * Binds the Mine tab's rows. Every clickable row routes to onClick, which switches on the view id;
 * the customer-service row has no field.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks a binder that is
   * already cleared.
   */
  protected T target;

  /**
   * Each field ending in View holds one clickable view for unbind. These fields are separate from
   * the fragment's fields, which unbind nulls before it reaches them.
   */
  private View mTextLoginView;

  private View mTextSettingView;

  private View mTextViewIndentView;

  private View mTextViewRepaymentView;

  private View mTextViewBillView;

  private View mTextViewPartnerView;

  private View mTextViewAboutJinCiView;

  private View mImageLoginView;

  private View mTextViewProblemView;

  /**
   * This field is the only reference to the customer-service layout after binding, because the
   * layout is bound for its click alone.
   */
  private View mLayoutCustomerServiceView;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. findRequiredView fetches the view, castView
    // checks its type and stores it in the fragment, and the same reference is kept here for
    // unbind.
    View view;
    // The icon has no click, so it goes straight into the fragment's field.
    target.mIconMine = Utils.findRequiredViewAsType(source, R.id.icon_mine, "field 'mIconMine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_login, "field 'mTextLogin' and method 'onClick'");
    target.mTextLogin = Utils.castView(view, R.id.text_login, "field 'mTextLogin'", TextView.class);
    mTextLoginView = view;
    // Every row's listener calls the same target.onClick, so a row added here also needs a
    // matching case in the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_setting, "field 'mTextSetting' and method 'onClick'");
    target.mTextSetting = Utils.castView(view, R.id.text_setting, "field 'mTextSetting'", TextView.class);
    mTextSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_indent, "field 'mTextViewIndent' and method 'onClick'");
    target.mTextViewIndent = Utils.castView(view, R.id.text_view_indent, "field 'mTextViewIndent'", TextView.class);
    mTextViewIndentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_repayment, "field 'mTextViewRepayment' and method 'onClick'");
    target.mTextViewRepayment = Utils.castView(view, R.id.text_view_repayment, "field 'mTextViewRepayment'", TextView.class);
    mTextViewRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_bill, "field 'mTextViewBill' and method 'onClick'");
    target.mTextViewBill = Utils.castView(view, R.id.text_view_bill, "field 'mTextViewBill'", TextView.class);
    mTextViewBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_partner, "field 'mTextViewPartner' and method 'onClick'");
    target.mTextViewPartner = Utils.castView(view, R.id.text_view_partner, "field 'mTextViewPartner'", TextView.class);
    mTextViewPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_about_jinCi, "field 'mTextViewAboutJinCi' and method 'onClick'");
    target.mTextViewAboutJinCi = Utils.castView(view, R.id.text_view_about_jinCi, "field 'mTextViewAboutJinCi'", TextView.class);
    mTextViewAboutJinCiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login, "field 'mImageLogin' and method 'onClick'");
    // The login image is cast to ImageView, unlike the TextView rows. If the layout changes it to
    // another widget type, binding fails here.
    target.mImageLogin = Utils.castView(view, R.id.image_login, "field 'mImageLogin'", ImageView.class);
    mImageLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status-bar filler is bound as a plain View with no click.
    target.mViewFillStatusBar = Utils.findRequiredView(source, R.id.view_fill_status_bar, "field 'mViewFillStatusBar'");
    view = Utils.findRequiredView(source, R.id.text_view_problem, "field 'mTextViewProblem' and method 'onClick'");
    target.mTextViewProblem = Utils.castView(view, R.id.text_view_problem, "field 'mTextViewProblem'", TextView.class);
    mTextViewProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, so a missing layout_customer_service id fails binding
    // with a message about onClick alone.
    view = Utils.findRequiredView(source, R.id.layout_customer_service, "method 'onClick'");
    mLayoutCustomerServiceView = view;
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
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are nulled first. The views stay reachable through this binder's own
    // fields for the listener removal below.
    target.mIconMine = null;
    target.mTextLogin = null;
    target.mTextSetting = null;
    target.mTextViewIndent = null;
    target.mTextViewRepayment = null;
    target.mTextViewBill = null;
    target.mTextViewPartner = null;
    target.mTextViewAboutJinCi = null;
    target.mImageLogin = null;
    target.mViewFillStatusBar = null;
    target.mTextViewProblem = null;

    // Detaching each listener drops its captured target, so a view that outlives the fragment does
    // not keep the fragment alive. A row added in the constructor needs both of these lines here.
    mTextLoginView.setOnClickListener(null);
    mTextLoginView = null;
    mTextSettingView.setOnClickListener(null);
    mTextSettingView = null;
    mTextViewIndentView.setOnClickListener(null);
    mTextViewIndentView = null;
    mTextViewRepaymentView.setOnClickListener(null);
    mTextViewRepaymentView = null;
    mTextViewBillView.setOnClickListener(null);
    mTextViewBillView = null;
    mTextViewPartnerView.setOnClickListener(null);
    mTextViewPartnerView = null;
    mTextViewAboutJinCiView.setOnClickListener(null);
    mTextViewAboutJinCiView = null;
    mImageLoginView.setOnClickListener(null);
    mImageLoginView = null;
    mTextViewProblemView.setOnClickListener(null);
    mTextViewProblemView = null;
    mLayoutCustomerServiceView.setOnClickListener(null);
    mLayoutCustomerServiceView = null;

    // Clearing target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
