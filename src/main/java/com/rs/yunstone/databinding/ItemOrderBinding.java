/*
 * Gives typed access to the item_order layout: a LinearLayout root with one ImageView and six
 * TextViews. inflate builds the tree and optionally adds it to a supplied parent. It then calls
 * bind, which fetches every child by ID and constructs the binding only if all seven are present.
 * A failed lookup ends in a NullPointerException that names the absent view, so a layout edit that
 * drops or renames one of these IDs shows up at the first bind.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBusinessNick;

  /**
   * The field is an ImageView, not a TextView; bind reads the view with ID tvOrderCover as an
   * ImageView, so the layout's view with that ID must be one.
   */
  @NonNull
  public final ImageView tvOrderCover;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBusinessNick,
      @NonNull ImageView tvOrderCover, @NonNull TextView tvOrderId, @NonNull TextView tvOrderInfo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvBusinessNick = tvBusinessNick;
    this.tvOrderCover = tvOrderCover;
    this.tvOrderId = tvOrderId;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true a null parent throws at addView; with it false the parent, if any,
   * only shapes the layout parameters.
   */
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it identifies exactly
    // which of the seven views was not found.
    missingId: {
      id = R.id.tvBusinessNick;
      TextView tvBusinessNick = rootView.findViewById(id);
      if (tvBusinessNick == null) {
        break missingId;
      }

      id = R.id.tvOrderCover;
      // findViewById is generic, so a view of the wrong type under this ID fails with
      // ClassCastException here rather than returning null.
      ImageView tvOrderCover = rootView.findViewById(id);
      if (tvOrderCover == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven references are non-null at this point; a root that is not a LinearLayout throws
      // on the cast.
      return new ItemOrderBinding((LinearLayout) rootView, tvBusinessNick, tvOrderCover, tvOrderId,
          tvOrderInfo, tvOrderStatus, tvPrice, tvTime);
    }
    // For example, if tvPrice were removed from the layout, the first five lookups would pass and
    // the message would name the tvPrice entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
