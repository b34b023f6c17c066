/*
 * Binds the item_best_selling_stone layout: an ImageView, a nested LinearLayout and two TextViews
 * under a LinearLayout root become final fields. Inflation and binding are split, so a caller
 * holding an existing view can skip inflate and go straight to bind. bind checks the four ids in
 * declaration order and throws on the first missing one.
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

public final class ItemBestSellingStoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvStone;

  private ItemBestSellingStoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStone,
      @NonNull LinearLayout llContent, @NonNull TextView tvArea, @NonNull TextView tvStone) {
    this.rootView = rootView;
    this.ivStone = ivStone;
    this.llContent = llContent;
    this.tvArea = tvArea;
    this.tvStone = tvStone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestSellingStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestSellingStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_best_selling_stone, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent raises an error here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestSellingStoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivStone;
      ImageView ivStone = rootView.findViewById(id);
      if (ivStone == null) {
        break missingId;
      }

      id = R.id.llContent;
      // llContent is a separate LinearLayout inside the root, not the root itself; getRoot returns
      // the outer one.
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = rootView.findViewById(id);
      if (tvStone == null) {
        break missingId;
      }

      return new ItemBestSellingStoneBinding((LinearLayout) rootView, ivStone, llContent, tvArea,
          tvStone);
    }
    // The thrown exception is a NullPointerException, not a resource error, and its text ends with
    // the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
