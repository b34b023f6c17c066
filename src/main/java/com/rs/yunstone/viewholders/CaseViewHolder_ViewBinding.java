/*
 * Connects a CaseViewHolder to the views of its card. The constructor finds six views by id in the
 * source view and writes them into the holder's fields, and unbind sets the same fields back to
 * null. The binding keeps the holder in target between the two calls, so unbind works once only.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.StarAnimView;

/**
 * Binds the six case card fields and clears them again on unbind.
 */
public class CaseViewHolder_ViewBinding implements Unbinder {
  private CaseViewHolder target;

  @UiThread
  public CaseViewHolder_ViewBinding(CaseViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when an id is missing or the
    // view has another type, so the layout must contain all six ids.
    target.ivProjectCover = Utils.findRequiredViewAsType(source, R.id.ivProjectCover, "field 'ivProjectCover'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.llStar, "field 'llStar'", LinearLayout.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarAnimView.class);
    target.tvPriseCount = Utils.findRequiredViewAsType(source, R.id.tvPriseCount, "field 'tvPriseCount'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseViewHolder target = this.target;
    // target also serves as the bound flag: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProjectCover = null;
    target.tvProjectName = null;
    target.llStar = null;
    target.starView = null;
    target.tvPriseCount = null;
    target.cardView = null;
  }
}
