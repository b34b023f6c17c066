/*
 * Binds the registration-completion form: finds the avatar, four input fields and four clear icons
 * under a root view and stores them in the activity's fields. Debounced listeners send taps on
 * three of the clear icons, the title back button, the next-step button and the protocol link to
 * the activity's onClick. ivClearOffice is bound as a field only. unbind nulls the nine fields,
 * detaches the six listeners it set, and throws if called a second time.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class BindCompleteActivity_ViewBinding implements Unbinder {
  private BindCompleteActivity target;

  /**
   * There is one reference per view that received a listener, six in all, so unbind can remove
   * them.
   */
  private View ivClearNameView;

  private View ivClearPassView;

  private View ivClearPass2View;

  private View btnTitleLeftView;

  private View tvNextStepView;

  private View tvUserProtocolView;

  public BindCompleteActivity_ViewBinding(BindCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCompleteActivity_ViewBinding(final BindCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etOfficeName = Utils.findRequiredViewAsType(source, R.id.etOfficeName, "field 'etOfficeName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    // Views that are both fields and click sources are found once as a View, then cast for the
    // field, and the same instance keeps the listener.
    view = Utils.findRequiredView(source, R.id.ivClearName, "field 'ivClearName' and method 'onClick'");
    target.ivClearName = Utils.castView(view, R.id.ivClearName, "field 'ivClearName'", ImageView.class);
    ivClearNameView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable runs, so a
    // fast second tap on any of the bound views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found with a type check but given no listener in this binding.
    target.ivClearOffice = Utils.findRequiredViewAsType(source, R.id.ivClearOffice, "field 'ivClearOffice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivClearPass, "field 'ivClearPass' and method 'onClick'");
    target.ivClearPass = Utils.castView(view, R.id.ivClearPass, "field 'ivClearPass'", ImageView.class);
    ivClearPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearPass2, "field 'ivClearPass2' and method 'onClick'");
    target.ivClearPass2 = Utils.castView(view, R.id.ivClearPass2, "field 'ivClearPass2'", ImageView.class);
    ivClearPass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only click sources, so they are found without a cast and not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "method 'onClick'");
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserProtocol, "method 'onClick'");
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindCompleteActivity target = this.target;
    // target is nulled right after this check, which is what makes a second unbind throw.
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

    ivClearNameView.setOnClickListener(null);
    ivClearNameView = null;
    ivClearPassView.setOnClickListener(null);
    ivClearPassView = null;
    ivClearPass2View.setOnClickListener(null);
    ivClearPass2View = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    // A listener attached to ivClearOffice outside this binding is not removed here.
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;
  }
}
