/*
 * Writes the promotions holder's four view fields from id lookups in the source view and nulls
 * them on unbind. Each lookup checks the class, so a layout whose tvOriginPrice view is a plain
 * TextView rather than a TextViewDel throws at construction.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.TextViewDel;

public class PromotionsViewHolder_ViewBinding implements Unbinder {
  private PromotionsViewHolder target;

  public PromotionsViewHolder_ViewBinding(PromotionsViewHolder target, View source) {
    this.target = target;

    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tvTypes, "field 'tvTypes'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginPrice, "field 'tvOriginPrice'", TextViewDel.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivStoneImg = Utils.findRequiredViewAsType(source, R.id.ivStoneImg, "field 'ivStoneImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromotionsViewHolder target = this.target;
    // Target is cleared before the fields, so unbind runs once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypes = null;
    target.tvOriginPrice = null;
    target.tvPrice = null;
    target.ivStoneImg = null;
  }
}
