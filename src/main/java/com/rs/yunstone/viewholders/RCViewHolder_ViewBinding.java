/*
 * Fills seven view fields of an RCViewHolder from a row's view hierarchy, and clears them again on
 * request. The constructor does the lookups, and unbind releases them. The private target
 * reference is the only state: it is non-null while bound and null after unbind. This is what
 * makes a second unbind fail.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class RCViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is set to null by unbind, and that null also marks the
   * bindings as cleared.
   */
  private RCViewHolder target;

  public RCViewHolder_ViewBinding(RCViewHolder target, View source) {
    this.target = target;

    // Butter Knife's Utils throws an exception naming the quoted field if the id is absent or the
    // view is not a CheckBox. The same applies to every lookup below.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tvCommodityName, "field 'tvCommodityName'", TextView.class);
    target.tvBlockId = Utils.findRequiredViewAsType(source, R.id.tvBlockId, "field 'tvBlockId'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // The layout id is lv_shot, while the field is lvShot. The quoted name is only used in the
    // error message.
    target.lvShot = Utils.findRequiredViewAsType(source, R.id.lv_shot, "field 'lvShot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RCViewHolder target = this.target;
    // A second unbind call lands here and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so the holder is released even though it is
    // still reached through the local copy.
    this.target = null;

    target.checkBox = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvBlockId = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.lvShot = null;
  }
}
