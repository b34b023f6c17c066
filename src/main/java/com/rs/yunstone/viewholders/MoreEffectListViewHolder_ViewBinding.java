/*
 * Assigns the effect-list holder's four view fields by id lookups in the source view and clears
 * them on unbind. Lookups throw on a missing id or a mismatched class, so a layout lacking any of
 * these views fails at construction.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class MoreEffectListViewHolder_ViewBinding implements Unbinder {
  private MoreEffectListViewHolder target;

  public MoreEffectListViewHolder_ViewBinding(MoreEffectListViewHolder target, View source) {
    this.target = target;

    target.ivStone = Utils.findRequiredViewAsType(source, R.id.ivStone, "field 'ivStone'", ImageView.class);
    target.ivAreaFlag = Utils.findRequiredViewAsType(source, R.id.ivAreaFlag, "field 'ivAreaFlag'", ImageView.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tvStone, "field 'tvStone'", TextView.class);
    // Only llContent is fetched without a type check, so any View class matches.
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
  }

  @Override
  public void unbind() {
    MoreEffectListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStone = null;
    target.ivAreaFlag = null;
    target.tvStone = null;
    target.llContent = null;
  }
}
