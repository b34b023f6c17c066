/*
 * Butter Knife binding for UnknownMessageViewHolder. It finds one untyped view and nulls it on the
 * first unbind.
 */
package com.rs.yunstone.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class UnknownMessageViewHolder_ViewBinding implements Unbinder {
  private UnknownMessageViewHolder target;

  public UnknownMessageViewHolder_ViewBinding(UnknownMessageViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming tvContent if the layout lacks that id.
    target.tvContent = Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind() {
    UnknownMessageViewHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
