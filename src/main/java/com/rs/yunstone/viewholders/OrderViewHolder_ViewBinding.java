/*
 * Fills the order holder's seven view fields by id from the source view, each checked against its
 * declared class, and nulls them on unbind to release the row's views. Construction throws if the
 * layout lacks any of the ids or one view has a different class; unbind throws if run a second
 * time.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
  private OrderViewHolder target;

  public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
    // Checked against ImageView, so the layout's tvOrderCover view must be an ImageView or a
    // subclass of it.
    target.tvOrderCover = Utils.findRequiredViewAsType(source, R.id.tvOrderCover, "field 'tvOrderCover'", ImageView.class);
    target.tvBusinessNick = Utils.findRequiredViewAsType(source, R.id.tvBusinessNick, "field 'tvBusinessNick'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tvOrderInfo, "field 'tvOrderInfo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.tvOrderCover = null;
    target.tvBusinessNick = null;
    target.tvOrderInfo = null;
    target.tvPrice = null;
  }
}
