/*
 * Connects RegisterCompleteActivity's annotated fields and click handler to the views in its
 * layout, and undoes that link in unbind. The constructor looks up each required view by id,
 * assigns twelve fields, and for five ids installs a DebouncingOnClickListener that forwards to
 * target.onClick. It keeps its own references to those five views so unbind can remove their
 * listeners after nulling the activity's fields. unbind works once; the target reference is its
 * marker.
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

public class RegisterCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private RegisterCompleteActivity target;

  private View viewClearName;

  private View viewClearPass;

  private View viewClearPass2;

  private View viewNextStep;

  private View viewTitleLeft;

  public RegisterCompleteActivity_ViewBinding(RegisterCompleteActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCompleteActivity_ViewBinding(final RegisterCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etOfficeName = Utils.findRequiredViewAsType(source, R.id.etOfficeName, "field 'etOfficeName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    // findRequiredView followed by castView keeps the plain View for the listener and stores the
    // typed field; the description string names the field in the error raised when the view is
    // missing or of another type.
    view = Utils.findRequiredView(source, R.id.ivClearName, "field 'ivClearName' and method 'onClick'");
    target.ivClearName = Utils.castView(view, R.id.ivClearName, "field 'ivClearName'", ImageView.class);
    viewClearName = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on a bound view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivClearOffice = Utils.findRequiredViewAsType(source, R.id.ivClearOffice, "field 'ivClearOffice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClearPass, "field 'ivClearPass' and method 'onClick'");
    target.ivClearPass = Utils.castView(view, R.id.ivClearPass, "field 'ivClearPass'", ImageView.class);
    viewClearPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearPass2, "field 'ivClearPass2' and method 'onClick'");
    target.ivClearPass2 = Utils.castView(view, R.id.ivClearPass2, "field 'ivClearPass2'", ImageView.class);
    viewClearPass2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUserProtocol = Utils.findRequiredViewAsType(source, R.id.tvUserProtocol, "field 'tvUserProtocol'", TextView.class);
    // The title back button has no field in the activity, so only its listener and local reference
    // are kept.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCompleteActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.etUserName = null;
    target.etOfficeName = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.ivClearName = null;
    target.ivClearOffice = null;
    target.ivClearPass = null;
    target.ivClearPass2 = null;
    target.cbAgree = null;
    target.tvNextStep = null;
    target.tvUserProtocol = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which
    // otherwise stay reachable from the views.
    viewClearName.setOnClickListener(null);
    viewClearName = null;
    viewClearPass.setOnClickListener(null);
    viewClearPass = null;
    viewClearPass2.setOnClickListener(null);
    viewClearPass2 = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
