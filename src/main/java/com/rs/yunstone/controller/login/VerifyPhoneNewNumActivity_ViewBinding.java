/*
 * Wires VerifyPhoneNewNumActivity's phone, code and button fields to views found under a root
 * view, and routes clicks from three views into its single onViewClicked method, which gets the
 * clicked view to tell them apart. Every lookup is required, so a missing id or a wrong view type
 * throws during construction, with the quoted description naming the field. unbind reverses the
 * wiring and may run only once.
 */
package com.rs.yunstone.controller.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.ZpPhoneEditText;

public class VerifyPhoneNewNumActivity_ViewBinding implements Unbinder {
  private VerifyPhoneNewNumActivity target;

  /**
   * Kept only so unbind can remove the listener, because each anonymous listener holds the
   * activity.
   */
  private View btnNextView;

  private View tvGetVerifyView;

  private View btnTitleLeftView;

  public VerifyPhoneNewNumActivity_ViewBinding(VerifyPhoneNewNumActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneNewNumActivity_ViewBinding(final VerifyPhoneNewNumActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", ZpPhoneEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetVerify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tvGetVerify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title-bar back view gets a listener but no activity field; btnTitleLeftView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneNewNumActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.tvGetVerify = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity through them.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
  }
}
