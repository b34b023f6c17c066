/*
 * Binds and unbinds the four view fields of a GoodsListMessageViewHolder. The constructor looks
 * each one up by id in source and checks its type. unbind works once and then nulls every field.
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

public class GoodsListMessageViewHolder_ViewBinding implements Unbinder {
  private GoodsListMessageViewHolder target;

  @UiThread
  public GoodsListMessageViewHolder_ViewBinding(GoodsListMessageViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws on a missing id or on a type other than the declared ImageView
    // or TextView.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", ImageView.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tvLinkTitle, "field 'tvLinkTitle'", TextView.class);
    target.tvLinkContent = Utils.findRequiredViewAsType(source, R.id.tvLinkContent, "field 'tvLinkContent'", TextView.class);
    target.tvSendGoodsListLink = Utils.findRequiredViewAsType(source, R.id.tvSendGoodsListLink, "field 'tvSendGoodsListLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListMessageViewHolder target = this.target;
    // The first unbind clears target, so this check rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommodity = null;
    target.tvLinkTitle = null;
    target.tvLinkContent = null;
    target.tvSendGoodsListLink = null;
  }
}
