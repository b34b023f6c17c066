/*
 * Binds WriteCodeActivity's code-entry views (a PhoneTextView, a FocusPhoneCode and a PhoneCode)
 * and its resend view to views under a root, and sends clicks from the resend view and the
 * title-bar back view to onViewClicked. The two clickable views are held so unbind can detach
 * them; unbind clears the four activity fields first, then the listeners, and throws if called
 * again.
 */
package com.rs.yunstone.controller.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.controller.login.phonecode.FocusPhoneCode;
import com.rs.yunstone.controller.login.phonecode.PhoneCode;
import com.rs.yunstone.view.PhoneTextView;

public class WriteCodeActivity_ViewBinding implements Unbinder {
  private WriteCodeActivity target;

  private View btPushCodeAgainView;

  private View btnTitleLeftView;

  public WriteCodeActivity_ViewBinding(WriteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteCodeActivity_ViewBinding(final WriteCodeActivity target, View source) {
    this.target = target;

    View view;
    // Resource ids use underscores while field names are camel case; the quoted description names
    // the field in any lookup failure.
    target.tvWriteCode = Utils.findRequiredViewAsType(source, R.id.tv_write_code, "field 'tvWriteCode'", PhoneTextView.class);
    target.fpcWriteCode = Utils.findRequiredViewAsType(source, R.id.fpc_write_code, "field 'fpcWriteCode'", FocusPhoneCode.class);
    target.pc1WriteCode = Utils.findRequiredViewAsType(source, R.id.pc_1_write_code, "field 'pc1WriteCode'", PhoneCode.class);
    view = Utils.findRequiredView(source, R.id.bt_push_code_again, "field 'btPushCodeAgain' and method 'onViewClicked'");
    // btPushCodeAgain is typed TextView, so the layout view must be a TextView or subclass or
    // castView throws.
    target.btPushCodeAgain = Utils.castView(view, R.id.bt_push_code_again, "field 'btPushCodeAgain'", TextView.class);
    btPushCodeAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No field is assigned for the back view; onViewClicked receives the clicked view, which is
    // how it can tell this from the resend view.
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
    WriteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWriteCode = null;
    target.fpcWriteCode = null;
    target.pc1WriteCode = null;
    target.btPushCodeAgain = null;

    btPushCodeAgainView.setOnClickListener(null);
    btPushCodeAgainView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
  }
}
