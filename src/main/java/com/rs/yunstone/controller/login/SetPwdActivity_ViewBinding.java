/*
 * Looks up SetPwdActivity's two password inputs, their two icons, the set button and three text
 * views, and sends taps on five views to onViewClicked. The five are both icons, the set button,
 * and the left and right title buttons. The title buttons are held only by the binding, and the
 * other clickable views are also stored on the activity. unbind nulls the eight activity fields,
 * detaches the five listeners, and throws if it is called again.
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

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Each stored View exists so unbind can remove the listener the constructor put on it.
   */
  private View viewIvLoginPwd;

  private View viewIvNewPwdAgianSetPwd;

  private View viewBtSetPwd;

  private View viewBtnTitleLeft;

  private View viewBtnTitleRight;

  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // This constructor searches the window decor view, which must already contain the set-password
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwdSetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_set_pwd, "field 'etPwdSetPwd'", EditText.class);
    // The first icon is both stored on the activity and listened to, and a missing id throws with
    // both uses named in the message.
    view = Utils.findRequiredView(source, R.id.iv_login_pwd, "field 'ivLoginPwd' and method 'onViewClicked'");
    target.ivLoginPwd = Utils.castView(view, R.id.iv_login_pwd, "field 'ivLoginPwd'", ImageView.class);
    viewIvLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetPwd = Utils.findRequiredViewAsType(source, R.id.tv_set_pwd, "field 'tvSetPwd'", TextView.class);
    // The second password input is a plain lookup with no listener, so its changes reach the
    // activity only through the activity's own code.
    target.etPwdAgianSetPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_agian_set_pwd, "field 'etPwdAgianSetPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_pwd_agian_set_pwd, "field 'ivNewPwdAgianSetPwd' and method 'onViewClicked'");
    target.ivNewPwdAgianSetPwd = Utils.castView(view, R.id.iv_new_pwd_agian_set_pwd, "field 'ivNewPwdAgianSetPwd'", ImageView.class);
    viewIvNewPwdAgianSetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The set button shares onViewClicked with the two icons and the title buttons, so the
    // activity tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.bt_set_pwd, "field 'btSetPwd' and method 'onViewClicked'");
    target.btSetPwd = Utils.castView(view, R.id.bt_set_pwd, "field 'btSetPwd'", Button.class);
    viewBtSetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSetDifferent and tvRight are plain text lookups, cleared in unbind and never given a
    // listener here.
    target.tvSetDifferent = Utils.findRequiredViewAsType(source, R.id.tv_set_different, "field 'tvSetDifferent'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    viewBtnTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The right title button is listened to but not stored on the activity, so only
    // viewBtnTitleRight holds it.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onViewClicked'");
    viewBtnTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException at the check above.
    this.target = null;

    target.etPwdSetPwd = null;
    target.ivLoginPwd = null;
    target.tvSetPwd = null;
    target.etPwdAgianSetPwd = null;
    target.ivNewPwdAgianSetPwd = null;
    target.btSetPwd = null;
    target.tvSetDifferent = null;
    target.tvRight = null;

    // Listeners come off through the binding's references, which also covers the two title buttons
    // that have no activity fields.
    viewIvLoginPwd.setOnClickListener(null);
    viewIvLoginPwd = null;
    viewIvNewPwdAgianSetPwd.setOnClickListener(null);
    viewIvNewPwdAgianSetPwd = null;
    viewBtSetPwd.setOnClickListener(null);
    viewBtSetPwd = null;
    viewBtnTitleLeft.setOnClickListener(null);
    viewBtnTitleLeft = null;
    viewBtnTitleRight.setOnClickListener(null);
    viewBtnTitleRight = null;
  }
}
