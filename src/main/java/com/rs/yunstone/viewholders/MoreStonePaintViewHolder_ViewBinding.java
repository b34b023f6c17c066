/*
 * Looks up the stone-paint holder's five views by id in the source view and stores them in its
 * public fields, then nulls those fields on unbind. Any absent id or wrong view class throws
 * during construction.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class MoreStonePaintViewHolder_ViewBinding implements Unbinder {
  private MoreStonePaintViewHolder target;

  public MoreStonePaintViewHolder_ViewBinding(MoreStonePaintViewHolder target, View source) {
    this.target = target;

    target.ivStone = Utils.findRequiredViewAsType(source, R.id.ivStone, "field 'ivStone'", ImageView.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tvStone, "field 'tvStone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // llContent is taken as a plain View, so its class is not checked.
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.tvSoldHint = Utils.findRequiredViewAsType(source, R.id.tvSoldHint, "field 'tvSoldHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreStonePaintViewHolder target = this.target;
    // Target is nulled before the fields, so a repeated unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStone = null;
    target.tvStone = null;
    target.tvPrice = null;
    target.llContent = null;
    target.tvSoldHint = null;
  }
}
