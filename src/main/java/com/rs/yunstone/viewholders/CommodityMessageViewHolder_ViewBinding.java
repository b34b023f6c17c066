/*
 * Sets and clears the four view fields of a CommodityMessageViewHolder. The constructor looks each
 * one up by id in the source view. unbind drops the target and nulls the fields, and a second call
 * throws.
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

public class CommodityMessageViewHolder_ViewBinding implements Unbinder {
  private CommodityMessageViewHolder target;

  @UiThread
  public CommodityMessageViewHolder_ViewBinding(CommodityMessageViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not the declared ImageView or TextView, throws here; the
    // quoted field name goes into that error message.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommoditySubTitle = Utils.findRequiredViewAsType(source, R.id.tvCommoditySubTitle, "field 'tvCommoditySubTitle'", TextView.class);
    target.tvSendCommodityLink = Utils.findRequiredViewAsType(source, R.id.tvSendCommodityLink, "field 'tvSendCommodityLink'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityMessageViewHolder target = this.target;
    // this.target is set to null before the fields are cleared, so any later unbind call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodity = null;
    target.tvCommoditySubTitle = null;
    target.tvSendCommodityLink = null;
    target.tvPrice = null;
  }
}
