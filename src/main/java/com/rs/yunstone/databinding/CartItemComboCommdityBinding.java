/*
 * Holds typed references to the fourteen child views of the cart_item_combo_commdity layout, whose
 * root is a SwipeItemLayout. inflate turns the layout into a view tree and passes the root to
 * bind. bind resolves each child by ID in a fixed sequence and stops at the first one it cannot
 * find. Only when all fourteen lookups succeed is the private constructor called, storing every
 * reference in a final field. Any caller therefore gets either a fully populated holder or a
 * NullPointerException naming the absent view.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeItemLayout;
import com.rs.yunstone.view.TextViewDel;

public final class CartItemComboCommdityBinding implements ViewBinding {
  /**
   * The root is a SwipeItemLayout rather than a plain container, and getRoot returns it with that
   * type, so callers can use its own methods without casting.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CheckBox cbChild;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvBlockId;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvCommodityCount;

  @NonNull
  public final TextView tvCommodityDes;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPrice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  /**
   * Declared with the custom TextViewDel type, so the lookup in bind only yields a usable
   * reference when the view under this ID is of that class.
   */
  @NonNull
  public final TextViewDel tvOriginPrice;

  /**
   * vLine and vLongLine are plain View references, so any widget class under those IDs passes the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLongLine;

  /**
   * All fourteen children plus the root are required in this order, matching the order in which
   * bind collects them.
   */
  private CartItemComboCommdityBinding(@NonNull SwipeItemLayout rootView,
      @NonNull CheckBox cbChild, @NonNull ImageView ivCommodity, @NonNull LinearLayout main,
      @NonNull TextView tvBlockId, @NonNull TextView tvBuyer, @NonNull TextView tvCommodityCount,
      @NonNull TextView tvCommodityDes, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCommodityPrice, @NonNull TextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextViewDel tvOriginPrice, @NonNull View vLine, @NonNull View vLongLine) {
    this.rootView = rootView;
    this.cbChild = cbChild;
    this.ivCommodity = ivCommodity;
    this.main = main;
    this.tvBlockId = tvBlockId;
    this.tvBuyer = tvBuyer;
    this.tvCommodityCount = tvCommodityCount;
    this.tvCommodityDes = tvCommodityDes;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvOriginPrice = tvOriginPrice;
    this.vLine = vLine;
    this.vLongLine = vLongLine;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemComboCommdityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemComboCommdityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. parent, if given, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.cart_item_combo_commdity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemComboCommdityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run from cbChild to vLongLine. The earliest missing ID in this sequence is the one
      // reported, so with tvBuyer and tvDelete both absent, the error names tvBuyer.
      id = R.id.cbChild;
      CheckBox cbChild = rootView.findViewById(id);
      if (cbChild == null) {
        break missingId;
      }

      id = R.id.ivCommodity;
      ImageView ivCommodity = rootView.findViewById(id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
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

      id = R.id.tvCommodityCount;
      TextView tvCommodityCount = rootView.findViewById(id);
      if (tvCommodityCount == null) {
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

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextViewDel tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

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

      // The root is cast to SwipeItemLayout. A different root type throws ClassCastException after
      // every child lookup has already passed.
      return new CartItemComboCommdityBinding((SwipeItemLayout) rootView, cbChild, ivCommodity,
          main, tvBlockId, tvBuyer, tvCommodityCount, tvCommodityDes, tvCommodityName,
          tvCommodityPrice, tvContent, tvDelete, tvOriginPrice, vLine, vLongLine);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName returns
    // the name of that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
