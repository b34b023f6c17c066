/*
 * Binds the views of a ModifyPasswordActivity layout into the activity's fields and sends clicks
 * from five views to the activity's single onViewClicked handler. The constructor looks up each
 * view by id under a root view and casts it where the field has a specific type. It also keeps its
 * own reference to each clickable view so that unbind can later detach the listeners. unbind
 * clears the target reference first, then nulls the activity's fields and removes the listeners,
 * so a second call throws instead of repeating the work.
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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners even after the
   * activity's fields are nulled.
   */
  private View ivDelOldView;

  private View ivDelNewView;

  private View ivDelNewAgainView;

  private View tvSureView;

  /**
   * btn_title_left has no field on the activity, so this is the only reference to it.
   */
  private View btnTitleLeftView;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // description string names the field in that failure.
    target.etOldPass = Utils.findRequiredViewAsType(source, R.id.etOldPass, "field 'etOldPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelOld, "field 'ivDelOld' and method 'onViewClicked'");
    target.ivDelOld = Utils.castView(view, R.id.ivDelOld, "field 'ivDelOld'", ImageView.class);
    ivDelOldView = view;
    // Every listener passes the clicked view through, so onViewClicked must tell the five sources
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.etNewPass, "field 'etNewPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelNew, "field 'ivDelNew' and method 'onViewClicked'");
    target.ivDelNew = Utils.castView(view, R.id.ivDelNew, "field 'ivDelNew'", ImageView.class);
    ivDelNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPassConfirm = Utils.findRequiredViewAsType(source, R.id.etNewPassConfirm, "field 'etNewPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivDelNewAgain, "field 'ivDelNewAgain' and method 'onViewClicked'");
    target.ivDelNewAgain = Utils.castView(view, R.id.ivDelNewAgain, "field 'ivDelNewAgain'", ImageView.class);
    ivDelNewAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOld and vLine are kept as plain View, so no cast is done.
    target.llOld = Utils.findRequiredView(source, R.id.llOld, "field 'llOld'");
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click, which is why the description names a method and no field.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onViewClicked'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so a later call fails at the null check
    // above.
    this.target = null;

    target.etOldPass = null;
    target.ivDelOld = null;
    target.etNewPass = null;
    target.ivDelNew = null;
    target.etNewPassConfirm = null;
    target.ivDelNewAgain = null;
    target.llOld = null;
    target.vLine = null;
    target.tvTitle = null;
    target.tvSure = null;

    // Detaching the listeners drops the anonymous listeners that capture the target activity.
    ivDelOldView.setOnClickListener(null);
    ivDelOldView = null;
    ivDelNewView.setOnClickListener(null);
    ivDelNewView = null;
    ivDelNewAgainView.setOnClickListener(null);
    ivDelNewAgainView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
  }
}
