/*
 * Inflates or adopts the item_double_stone_entity layout and holds its LinearLayout root and two
 * image views in final fields. inflate builds the tree and calls bind. bind finds both images by
 * id before the private constructor runs, so a returned instance has both views present.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemDoubleStoneEntityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCover1;

  @NonNull
  public final ImageView ivItemCover2;

  private ItemDoubleStoneEntityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCover1, @NonNull ImageView ivItemCover2) {
    this.rootView = rootView;
    this.ivItemCover1 = ivItemCover1;
    this.ivItemCover2 = ivItemCover2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleStoneEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleStoneEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached and attached afterwards with addView. This returns the item
    // view while keeping the parent's layout params, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_double_stone_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleStoneEntityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // ivItemCover1 is checked before ivItemCover2. If both are missing, only R.id.ivItemCover1 is
    // reported, because the first break skips the second lookup.
    missingId: {
      id = R.id.ivItemCover1;
      ImageView ivItemCover1 = rootView.findViewById(id);
      if (ivItemCover1 == null) {
        break missingId;
      }

      id = R.id.ivItemCover2;
      ImageView ivItemCover2 = rootView.findViewById(id);
      if (ivItemCover2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the given view has another
      // type.
      return new ItemDoubleStoneEntityBinding((LinearLayout) rootView, ivItemCover1, ivItemCover2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
