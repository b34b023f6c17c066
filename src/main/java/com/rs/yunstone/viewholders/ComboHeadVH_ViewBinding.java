/*
 * ButterKnife binder for ComboHeadVH. The constructor looks up and casts the three labels, and
 * unbind releases them.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class ComboHeadVH_ViewBinding implements Unbinder {
  private ComboHeadVH target;

  public ComboHeadVH_ViewBinding(ComboHeadVH target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.tvComboPrice = Utils.findRequiredViewAsType(source, R.id.tvComboPrice, "field 'tvComboPrice'", TextView.class);
    target.tvComboSave = Utils.findRequiredViewAsType(source, R.id.tvComboSave, "field 'tvComboSave'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    ComboHeadVH target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComboPrice = null;
    target.tvComboSave = null;
    target.tvBuy = null;
  }
}
