/*
 * Connects BindExistAccountActivity to its layout. Each bound field is looked up by id under a
 * source view. Clicks on the clear, get-code, next-step and title-back views are sent to
 * target.onClick through DebouncingOnClickListener, which filters rapid repeat clicks. The four
 * clickable views are kept in private fields so unbind can detach their listeners; unbind then
 * clears every target field and may run only once.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class BindExistAccountActivity_ViewBinding implements Unbinder {
  private BindExistAccountActivity target;

  private View view7f08019c;

  private View view7f0803d6;

  private View view7f08040d;

  private View view7f08006c;

  public BindExistAccountActivity_ViewBinding(BindExistAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs. A required view that cannot be found makes Utils throw.
    this(target, target.getWindow().getDecorView());
  }

  public BindExistAccountActivity_ViewBinding(final BindExistAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.etMobileNumber, "field 'etMobileNumber'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    target.tvWeChatNick = Utils.findRequiredViewAsType(source, R.id.tvWeChatNick, "field 'tvWeChatNick'", TextView.class);
    // A view that is both a field and a click target is found once, cast to its field type, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivClearAccount, "field 'ivClearAccount' and method 'onClick'");
    target.ivClearAccount = Utils.castView(view, R.id.ivClearAccount, "field 'ivClearAccount'", ImageView.class);
    view7f08019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetVerify, "field 'tvGetVerify' and method 'onClick'");
    target.tvGetVerify = Utils.castView(view, R.id.tvGetVerify, "field 'tvGetVerify'", TextView.class);
    view7f0803d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextStep, "field 'tvNextStep' and method 'onClick'");
    target.tvNextStep = Utils.castView(view, R.id.tvNextStep, "field 'tvNextStep'", TextView.class);
    view7f08040d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    // The title-back view has no field in the activity, only a click route.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    view7f08006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindExistAccountActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.etMobileNumber = null;
    target.etVerifyCode = null;
    target.tvWeChatNick = null;
    target.ivClearAccount = null;
    target.tvGetVerify = null;
    target.tvNextStep = null;
    target.tvHint = null;

    // Removing the listeners means the cleared views no longer hold a reference back to the
    // activity.
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
    view7f0803d6.setOnClickListener(null);
    view7f0803d6 = null;
    view7f08040d.setOnClickListener(null);
    view7f08040d = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
  }
}
