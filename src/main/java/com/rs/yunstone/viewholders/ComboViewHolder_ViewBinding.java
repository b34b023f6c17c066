/*
 * Assigns and later clears the six view fields of a ComboViewHolder. The constructor resolves each
 * id in the source view, and unbind sets every field back to null.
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

public class ComboViewHolder_ViewBinding implements Unbinder {
  private ComboViewHolder target;

  @UiThread
  public ComboViewHolder_ViewBinding(ComboViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; one failure leaves
    // the fields after it unset.
    target.ivStone = Utils.findRequiredViewAsType(source, R.id.ivStone, "field 'ivStone'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPly = Utils.findRequiredViewAsType(source, R.id.tvPly, "field 'tvPly'", TextView.class);
    // ivHui is requested as a TextView, matching its declared type.
    target.ivHui = Utils.findRequiredViewAsType(source, R.id.ivHui, "field 'ivHui'", TextView.class);
    target.tvSoldHint = Utils.findRequiredViewAsType(source, R.id.tvSoldHint, "field 'tvSoldHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboViewHolder target = this.target;
    // Guards against a repeated unbind, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStone = null;
    target.tvLabel = null;
    target.tvPrice = null;
    target.tvPly = null;
    target.ivHui = null;
    target.tvSoldHint = null;
  }
}
