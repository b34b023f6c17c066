/*
 * Holds direct references to the views of the item_stone_selected layout, whose root is a
 * LinearLayout containing an ImageView, another LinearLayout and a TextView. The inflate overloads
 * create the hierarchy and delegate to bind, which resolves every child or fails with the missing
 * ID's resource name.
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

public final class ItemStoneSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvStoneName;

  private ItemStoneSelectedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull LinearLayout llParent, @NonNull TextView tvStoneName) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.llParent = llParent;
    this.tvStoneName = tvStoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoneSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoneSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stone_selected, parent, false);
    // parent is dereferenced only here, so a null parent works as long as attachToParent is false,
    // which is what the one-argument overload passes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoneSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each break out of this labeled block skips the constructor call and lands on the exception,
    // so a binding is built only when all three children are present.
    missingId: {
      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      return new ItemStoneSelectedBinding((LinearLayout) rootView, ivClear, llParent, tvStoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
