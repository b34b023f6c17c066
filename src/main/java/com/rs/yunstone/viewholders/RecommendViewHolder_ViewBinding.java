/*
 * Binding class that ButterKnife.bind finds by name for RecommendViewHolder. The constructor
 * assigns six typed views from the item view. unbind nulls them once and then refuses further
 * calls.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class RecommendViewHolder_ViewBinding implements Unbinder {
  /**
   * This reference is non-null only between construction and the first unbind.
   */
  private RecommendViewHolder target;

  public RecommendViewHolder_ViewBinding(RecommendViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has the wrong class. So a layout change that drops one of these ids fails when the
    // holder is created, not later when it is bound to data.
    target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tvTypes, "field 'tvTypes'", TextView.class);
    target.tvTypes1 = Utils.findRequiredViewAsType(source, R.id.tvTypes1, "field 'tvTypes1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvArea1 = Utils.findRequiredViewAsType(source, R.id.tvArea1, "field 'tvArea1'", TextView.class);
    target.ivStoneImg = Utils.findRequiredViewAsType(source, R.id.ivStoneImg, "field 'ivStoneImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendViewHolder target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.tvTypes = null;
    target.tvTypes1 = null;
    target.tvPrice = null;
    target.tvArea = null;
    target.tvArea1 = null;
    target.ivStoneImg = null;
  }
}
