/*
 * Connects VerifyPhoneNumActivity's phone, code, lost-number and Next fields to views under a root
 * view, and sends clicks from four views into the one onViewClicked method, so that method must
 * tell them apart by the clicked view. Each lookup is required: a missing id or a view of the
 * wrong type throws while constructing, with the quoted description naming the field. unbind
 * reverses everything, clearing fields first and listeners second, and may run once.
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

public class VerifyPhoneNumActivity_ViewBinding implements Unbinder {
  private VerifyPhoneNumActivity target;

  private View btnNextView;

  private View tvGetVerifyView;

  private View etLostNumView;

  private View btnTitleLeftView;

  public VerifyPhoneNumActivity_ViewBinding(VerifyPhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneNumActivity_ViewBinding(final VerifyPhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", ZpPhoneEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", EditText.class);
    // findRequiredView followed by castView lets the same view object both fill btnNext and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a second click that arrives before its re-enable step runs,
    // so a rapid double tap reaches onViewClicked once.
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
    // etLostNum is an EditText yet is bound as a click target, routed to the same handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.etLostNum, "field 'etLostNum' and method 'onViewClicked'");
    target.etLostNum = Utils.castView(view, R.id.etLostNum, "field 'etLostNum'", EditText.class);
    etLostNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    VerifyPhoneNumActivity target = this.target;
    // Throws on a second call because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.tvGetVerify = null;
    target.etLostNum = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    // Each stored view has its listener removed before the reference is dropped; skipping any one
    // leaves the activity reachable from that view.
    etLostNumView.setOnClickListener(null);
    etLostNumView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
  }
}
