/*
 * Butter Knife binding for TaskViewHolder. The constructor resolves six views, using typed lookups
 * except for cardContent. unbind nulls all six and drops the target so a repeat call throws.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class TaskViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and checked by that guard.
   */
  private TaskViewHolder target;

  public TaskViewHolder_ViewBinding(TaskViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw an exception naming the field if the id is missing or the view is not of
    // the requested class. That check happens once, at holder creation.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The untyped lookup only requires the id to exist.
    target.cardContent = Utils.findRequiredView(source, R.id.cardContent, "field 'cardContent'");
    target.llTaskBtnContainer = Utils.findRequiredViewAsType(source, R.id.llTaskBtnContainer, "field 'llTaskBtnContainer'", LinearLayout.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tvFailure, "field 'tvFailure'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.cardContent = null;
    target.llTaskBtnContainer = null;
    target.tvFailure = null;
  }
}
