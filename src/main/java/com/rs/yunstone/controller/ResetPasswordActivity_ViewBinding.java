/*
 * Wires ResetPasswordActivity's views with ButterKnife. The constructor looks up the two password
 * fields and their two clear icons. It then hangs a debouncing click listener on the clear icons,
 * the title-bar back button and the confirm button, and each listener forwards the clicked view to
 * target.onViewClicked. The four clickable views are kept in fields so that unbind can detach
 * their listeners; unbind may run only once.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

/**
 * Binds ResetPasswordActivity's fields and routes the back, clear and confirm clicks to its
 * onViewClicked.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private ResetPasswordActivity target;

  private View viewTitleLeft;

  private View viewDelNew;

  private View viewDelNewAgain;

  private View viewSure;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout is found; the
    // activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.etNewPass, "field 'etNewPass'", EditText.class);
    // The description string names both the field and the method, for the error raised when this
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.ivDelNew, "field 'ivDelNew' and method 'onViewClicked'");
    target.ivDelNew = Utils.castView(view, R.id.ivDelNew, "field 'ivDelNew'", ImageView.class);
    viewDelNew = view;
    // The debouncing listener ignores a click that follows right after a handled one, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etNewPassConfirm = Utils.findRequiredViewAsType(source, R.id.etNewPassConfirm, "field 'etNewPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelNewAgain, "field 'ivDelNewAgain' and method 'onViewClicked'");
    target.ivDelNewAgain = Utils.castView(view, R.id.ivDelNewAgain, "field 'ivDelNewAgain'", ImageView.class);
    viewDelNewAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back and confirm buttons have no field on the activity; only their listener is set.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPass = null;
    target.ivDelNew = null;
    target.etNewPassConfirm = null;
    target.ivDelNewAgain = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewDelNew.setOnClickListener(null);
    viewDelNew = null;
    viewDelNewAgain.setOnClickListener(null);
    viewDelNewAgain = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
