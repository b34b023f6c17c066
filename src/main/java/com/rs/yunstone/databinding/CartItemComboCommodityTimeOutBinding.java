/*
 * Wraps the cart_item_combo_commodity_time_out layout, exposing eleven child views under a
 * LinearLayout root. inflate builds the view tree, then bind looks up each ID in turn and returns
 * a holder only if every lookup succeeds. References are set once through the private constructor
 * and stay fixed. A missing child stops binding and throws NullPointerException naming its
 * resource.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class CartItemComboCommodityTimeOutBinding implements ViewBinding {
  /**
   * Unlike the SwipeItemLayout root used by similar cart item layouts, this root is a plain
   * LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  /**
   * ivDelete is held as a plain ImageView, so any handler attached to it is set up by the caller,
   * not by this holder.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBlockId;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvCommodityDes;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimeOutReason;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLongLine;

  private CartItemComboCommodityTimeOutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommodity, @NonNull ImageView ivDelete, @NonNull TextView tvBlockId,
      @NonNull TextView tvBuyer, @NonNull TextView tvCommodityDes, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCommodityPrice, @NonNull TextView tvContent,
      @NonNull TextView tvTimeOutReason, @NonNull View vLine, @NonNull View vLongLine) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.ivDelete = ivDelete;
    this.tvBlockId = tvBlockId;
    this.tvBuyer = tvBuyer;
    this.tvCommodityDes = tvCommodityDes;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvContent = tvContent;
    this.tvTimeOutReason = tvTimeOutReason;
    this.vLine = vLine;
    this.vLongLine = vLongLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemComboCommodityTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemComboCommodityTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. parent only supplies layout parameters, and attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.cart_item_combo_commodity_time_out, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemComboCommodityTimeOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Eleven lookups follow in fixed order from ivCommodity to vLongLine. Each null ends the
      // sequence at once, so later IDs are not checked.
      id = R.id.ivCommodity;
      ImageView ivCommodity = rootView.findViewById(id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvBlockId;
      TextView tvBlockId = rootView.findViewById(id);
      if (tvBlockId == null) {
        break missingId;
      }

      id = R.id.tvBuyer;
      TextView tvBuyer = rootView.findViewById(id);
      if (tvBuyer == null) {
        break missingId;
      }

      id = R.id.tvCommodityDes;
      TextView tvCommodityDes = rootView.findViewById(id);
      if (tvCommodityDes == null) {
        break missingId;
      }

      id = R.id.tvCommodityName;
      TextView tvCommodityName = rootView.findViewById(id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tvCommodityPrice;
      TextView tvCommodityPrice = rootView.findViewById(id);
      if (tvCommodityPrice == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tvTimeOutReason is checked only after the eight views before it are found. If one of those
      // is missing, the error names that view instead.
      id = R.id.tvTimeOutReason;
      TextView tvTimeOutReason = rootView.findViewById(id);
      if (tvTimeOutReason == null) {
        break missingId;
      }

      // vLine and vLongLine are looked up as plain View, so their widget class is not checked.
      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLongLine;
      View vLongLine = rootView.findViewById(id);
      if (vLongLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException.
      return new CartItemComboCommodityTimeOutBinding((LinearLayout) rootView, ivCommodity,
          ivDelete, tvBlockId, tvBuyer, tvCommodityDes, tvCommodityName, tvCommodityPrice, tvContent,
          tvTimeOutReason, vLine, vLongLine);
    }
    // Reports the resource name of the first absent view. For example, if only vLine is missing,
    // every earlier check passes and the message names vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
