/*
 * Looks up PhoneVerifyActivity's submit button, phone and code inputs, get-code text and
 * clear-account icon, and sends taps on four views to onClick. The submit button, the get-code
 * text and the clear icon are stored both on the activity and in the binding, while the left title
 * button is stored only in the binding. unbind runs once: it nulls the five activity fields, then
 * removes all four listeners and drops the stored views.
 */
package com.rs.yunstone.controller.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.ZpPhoneEditText;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  private View viewBtSubmitPhoneCode;

  private View viewTvGetVerification;

  private View viewIvClearAccount;

  private View viewBtnTitleLeft;

  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup serve both the listener and the typed
    // field. A missing id throws with the field and the method named in the message.
    view = Utils.findRequiredView(source, R.id.bt_submit_phone_code, "field 'btSubmitPhoneCode' and method 'onClick'");
    target.btSubmitPhoneCode = Utils.castView(view, R.id.bt_submit_phone_code, "field 'btSubmitPhoneCode'", Button.class);
    viewBtSubmitPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etAccount must be a ZpPhoneEditText, and the type check throws if the layout holds another
    // class.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", ZpPhoneEditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.etVerification, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetVerification, "field 'tvGetVerification' and method 'onClick'");
    target.tvGetVerification = Utils.castView(view, R.id.tvGetVerification, "field 'tvGetVerification'", TextView.class);
    viewTvGetVerification = view;
    // Taps on the get-code text pass through the debounced listener, so quick repeated taps are
    // dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearAccount, "field 'ivClearAccount' and method 'onClick'");
    target.ivClearAccount = Utils.castView(view, R.id.ivClearAccount, "field 'ivClearAccount'", ImageView.class);
    viewIvClearAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left title button reaches onClick like the others, and the activity has to tell it apart
    // by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    viewBtnTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes this method one-shot, and a repeat call fails the null check.
    this.target = null;

    target.btSubmitPhoneCode = null;
    target.etAccount = null;
    target.etVerification = null;
    target.tvGetVerification = null;
    target.ivClearAccount = null;

    // Listeners are detached through the stored views because the activity's fields were nulled
    // above.
    viewBtSubmitPhoneCode.setOnClickListener(null);
    viewBtSubmitPhoneCode = null;
    viewTvGetVerification.setOnClickListener(null);
    viewTvGetVerification = null;
    viewIvClearAccount.setOnClickListener(null);
    viewIvClearAccount = null;
    viewBtnTitleLeft.setOnClickListener(null);
    viewBtnTitleLeft = null;
  }
}
