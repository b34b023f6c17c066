/*
 * ButterKnife binder for ComboDataVH. The constructor fills the holder's six view fields from the
 * item view, and unbind clears them.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class ComboDataVH_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, which marks the bindings as cleared.
   */
  private ComboDataVH target;

  public ComboDataVH_ViewBinding(ComboDataVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view is not of the given class.
    target.tvComboName = Utils.findRequiredViewAsType(source, R.id.tvComboName, "field 'tvComboName'", TextView.class);
    target.tvComboArea = Utils.findRequiredViewAsType(source, R.id.tvComboArea, "field 'tvComboArea'", TextView.class);
    target.tvComboPrice = Utils.findRequiredViewAsType(source, R.id.tvComboPrice, "field 'tvComboPrice'", TextView.class);
    target.tvComboSave = Utils.findRequiredViewAsType(source, R.id.tvComboSave, "field 'tvComboSave'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.recyclerCombo = Utils.findRequiredViewAsType(source, R.id.recyclerCombo, "field 'recyclerCombo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComboDataVH target = this.target;
    // A second unbind call reaches this line and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder no longer holds the holder.
    this.target = null;

    target.tvComboName = null;
    target.tvComboArea = null;
    target.tvComboPrice = null;
    target.tvComboSave = null;
    target.tvBuy = null;
    target.recyclerCombo = null;
  }
}
