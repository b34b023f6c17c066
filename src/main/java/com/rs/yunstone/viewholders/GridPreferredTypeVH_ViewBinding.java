/*
 * Resolves and clears the four view fields of a GridPreferredTypeVH. Lookups happen in the
 * constructor, and unbind nulls each field exactly once.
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

public class GridPreferredTypeVH_ViewBinding implements Unbinder {
  private GridPreferredTypeVH target;

  @UiThread
  public GridPreferredTypeVH_ViewBinding(GridPreferredTypeVH target, View source) {
    this.target = target;

    // Throws when the id is absent from source or the view is not of the requested class.
    target.ivStoneImg = Utils.findRequiredViewAsType(source, R.id.ivStoneImg, "field 'ivStoneImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridPreferredTypeVH target = this.target;
    // Guards repeated unbind: target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoneImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
  }
}
