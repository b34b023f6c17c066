/*
 * Binds the item_stone_paint layout: the LinearLayout root, an ImageView, a nested LinearLayout
 * and three TextViews become final fields, each resolved once. Both inflate overloads end in bind.
 * bind can also be called on a view inflated elsewhere, as long as its root is a LinearLayout
 * holding all five IDs.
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

public final class ItemStonePaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldHint;

  @NonNull
  public final TextView tvStone;

  private ItemStonePaintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStone,
      @NonNull LinearLayout llContent, @NonNull TextView tvPrice, @NonNull TextView tvSoldHint,
      @NonNull TextView tvStone) {
    this.rootView = rootView;
    this.ivStone = ivStone;
    this.llContent = llContent;
    this.tvPrice = tvPrice;
    this.tvSoldHint = tvSoldHint;
    this.tvStone = tvStone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStonePaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStonePaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stone_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStonePaintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss; for example, if ivStone is
    // found but llContent is not, id still holds R.id.llContent when control jumps past the
    // return, so the message names that view.
    missingId: {
      id = R.id.ivStone;
      ImageView ivStone = rootView.findViewById(id);
      if (ivStone == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldHint;
      TextView tvSoldHint = rootView.findViewById(id);
      if (tvSoldHint == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = rootView.findViewById(id);
      if (tvStone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemStonePaintBinding((LinearLayout) rootView, ivStone, llContent, tvPrice,
          tvSoldHint, tvStone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
