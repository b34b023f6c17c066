/*
 * Binds the login result screen's views to the activity: the view with id btnNext is cast to a
 * Button and stored in the activity's btLoginPhoneForgetPwd field. Clicks on it and on
 * btn_title_left both go to the activity's onViewClicked through a listener that filters rapid
 * repeat clicks. Both views are kept here so that unbind can detach their listeners and drop the
 * field reference.
 */
package com.rs.yunstone.controller.login.phonecode;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class CodePhoneResultActivity_ViewBinding implements Unbinder {
  private CodePhoneResultActivity target;

  private View btnNextView;
  private View btnTitleLeftView;

  public CodePhoneResultActivity_ViewBinding(CodePhoneResultActivity target) {
    // With no root given, the window's decor view is searched, so the ids can sit anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CodePhoneResultActivity_ViewBinding(final CodePhoneResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception text if btnNext is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btLoginPhoneForgetPwd' and method 'onViewClicked'");
    target.btLoginPhoneForgetPwd = Utils.castView(view, R.id.btnNext, "field 'btLoginPhoneForgetPwd'", Button.class);
    btnNextView = view;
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
    CodePhoneResultActivity target = this.target;
    // A second unbind fails here instead of reaching the view fields, which the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLoginPhoneForgetPwd = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
  }
}
