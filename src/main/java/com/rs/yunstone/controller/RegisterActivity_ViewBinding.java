/*
 * Attaches the register screen's views to the activity's fields and routes their clicks to its
 * onClick. Each view is looked up by id under the given root, and the required lookups throw if a
 * view is missing or has the wrong type, so the layout must contain every id. Click listeners are
 * DebouncingOnClickListener instances that forward to target.onClick. unbind reverses everything:
 * it clears the fields, detaches the listeners and drops the saved views, and calling it a second
 * time throws.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners later.
   */
  private View tvGetVerifyView;
  private View ivClearMobileView;
  private View ivShowView;
  private View ivClearPassView;
  private View tvNextStepView;
  private View tvTermsView;
  private View tvPrivacyView;

  /**
   * Uses the activity's window decor view as the root, so the content view must already be set
   * before binding.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    // Views that carry both a field and a click handler are found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvGetVerify, "field 'tvGetVerify' and method 'onClick'");
    target.tvGetVerify = Utils.castView(view, R.id.tvGetVerify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap on get-code or next sends only one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearMobile, "field 'ivClearMobile' and method 'onClick'");
    target.ivClearMobile = Utils.castView(view, R.id.ivClearMobile, "field 'ivClearMobile'", ImageView.class);
    ivClearMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivShow, "field 'ivShow' and method 'onClick'");
    target.ivShow = Utils.castView(view, R.id.ivShow, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearPass, "field 'ivClearPass' and method 'onClick'");
    target.ivClearPass = Utils.castView(view, R.id.ivClearPass, "field 'ivClearPass'", ImageView.class);
    ivClearPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tvUserProtocol, "field 'tvUserProtocol'", TextView.class);
    // tvTerms and tvPrivacy get no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.tvTerms, "method 'onClick'");
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobileNumber = null;
    target.etVerifyCode = null;
    target.tvGetVerify = null;
    target.ivClearMobile = null;
    target.tvHint = null;
    target.ivShow = null;
    target.ivClearPass = null;
    target.etPassword = null;
    target.cbAgree = null;
    target.tvNextStep = null;
    target.tvUserProtocol = null;

    // Listeners are removed before the references are dropped so the views no longer hold the
    // activity through their anonymous listener objects.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    ivClearMobileView.setOnClickListener(null);
    ivClearMobileView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivClearPassView.setOnClickListener(null);
    ivClearPassView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
