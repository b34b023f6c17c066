/*
 * Butter Knife binding for SpotGoodsListViewHolder. It assigns four fields on construction and
 * nulls them on the first unbind; later unbind calls throw.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class SpotGoodsListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind runs.
   */
  private SpotGoodsListViewHolder target;

  public SpotGoodsListViewHolder_ViewBinding(SpotGoodsListViewHolder target, View source) {
    this.target = target;

    target.ivStone = Utils.findRequiredViewAsType(source, R.id.ivStone, "field 'ivStone'", ImageView.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tvStone, "field 'tvStone'", TextView.class);
    // The field is typed as plain View, so the untyped lookup is used and any view class with this
    // id is accepted. It still throws if the id is missing.
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
  }

  @Override
  public void unbind() {
    SpotGoodsListViewHolder target = this.target;
    // Second and later unbind calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStone = null;
    target.tvStone = null;
    target.llContent = null;
    target.tvArea = null;
  }
}
