/*
 * Fills and clears the three view fields of a DirectCaseViewHolder. The constructor resolves each
 * by id and type. unbind resets them to null.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class DirectCaseViewHolder_ViewBinding implements Unbinder {
  private DirectCaseViewHolder target;

  @UiThread
  public DirectCaseViewHolder_ViewBinding(DirectCaseViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type.
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tvTypes, "field 'tvTypes'", TextView.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tvStone, "field 'tvStone'", TextView.class);
    target.ivStoneImg = Utils.findRequiredViewAsType(source, R.id.ivStoneImg, "field 'ivStoneImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectCaseViewHolder target = this.target;
    // Set to null by an earlier unbind, so repeat calls throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypes = null;
    target.tvStone = null;
    target.ivStoneImg = null;
  }
}
