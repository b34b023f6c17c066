/*
 * Binds the cart_item_bottom layout, holding its TextView and a divider View beside the
 * LinearLayout root. inflate produces the tree from the layout and bind looks up both children by
 * ID. The holder exists only if both are present, and its references never change after
 * construction.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class CartItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyLike;

  /**
   * Typed as plain View, so any widget class carrying this ID satisfies the lookup without a type
   * check.
   */
  @NonNull
  public final View vDividerLine;

  private CartItemBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyLike,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.tvEmptyLike = tvEmptyLike;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only for layout parameters. The false keeps the inflater from
    // attaching the root.
    View root = inflater.inflate(R.layout.cart_item_bottom, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvEmptyLike;
      TextView tvEmptyLike = rootView.findViewById(id);
      if (tvEmptyLike == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      // Any View subclass is accepted here, so only the absence of the ID, not its widget type,
      // can fail this step.
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new CartItemBottomBinding((LinearLayout) rootView, tvEmptyLike, vDividerLine);
    }
    // Only the first absent ID is named. tvEmptyLike is checked first, so it wins when both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
