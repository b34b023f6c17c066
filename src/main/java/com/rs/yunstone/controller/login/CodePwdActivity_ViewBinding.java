/*
 * Looks up CodePwdActivity's phone field, code field and button and stores them on the activity,
 * and sends taps on the left title button to onViewClicked. unbind may run once per binding: it
 * nulls those three fields, then detaches the single listener.
 */
package com.rs.yunstone.controller.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.ZpPhoneEditText;

public class CodePwdActivity_ViewBinding implements Unbinder {
  private CodePwdActivity target;

  private View viewBtnTitleLeft;

  public CodePwdActivity_ViewBinding(CodePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodePwdActivity_ViewBinding(final CodePwdActivity target, View source) {
    this.target = target;

    View view;
    // The view found here must be a ZpPhoneEditText, and a view of another class makes this call
    // throw rather than return null.
    target.etCodePwdPhone = Utils.findRequiredViewAsType(source, R.id.et_code_pwd_phone, "field 'etCodePwdPhone'", ZpPhoneEditText.class);
    target.etCodePwd = Utils.findRequiredViewAsType(source, R.id.et_code_pwd, "field 'etCodePwd'", EditText.class);
    target.btCodePwd = Utils.findRequiredViewAsType(source, R.id.bt_code_pwd, "field 'btCodePwd'", Button.class);
    // This view only gets a listener and is kept in viewBtnTitleLeft, so unbind has no activity
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    viewBtnTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCodePwdPhone = null;
    target.etCodePwd = null;
    target.btCodePwd = null;

    viewBtnTitleLeft.setOnClickListener(null);
    viewBtnTitleLeft = null;
  }
}
