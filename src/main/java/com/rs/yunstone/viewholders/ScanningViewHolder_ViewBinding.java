/*
 * Butter Knife binding for ScanningViewHolder. The constructor fills four fields from the item
 * view, and unbind nulls them and marks the binding spent by dropping its target.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class ScanningViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, and that is what the guard checks.
   */
  private ScanningViewHolder target;

  public ScanningViewHolder_ViewBinding(ScanningViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is absent or not a TextView. The image lookup
    // below checks for ImageView in the same way.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvBlockNo = Utils.findRequiredViewAsType(source, R.id.tvBlockNo, "field 'tvBlockNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivStoneImg = Utils.findRequiredViewAsType(source, R.id.ivStoneImg, "field 'ivStoneImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanningViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvBlockNo = null;
    target.tvPrice = null;
    target.ivStoneImg = null;
  }
}
