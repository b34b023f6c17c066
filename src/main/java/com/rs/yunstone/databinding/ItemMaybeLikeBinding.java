/*
 * Gives typed access to a "maybe like" item: a LinearLayout root holding a stone image and text
 * views for price, stone name and tvShot. Both inflate methods end in bind, which looks up the
 * four children by ID in declaration order. The binding is built only when all four are found;
 * otherwise it throws an exception naming the first one missing.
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

public final class ItemMaybeLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShot;

  @NonNull
  public final TextView tvStoneName;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * checked as non-null.
   */
  private ItemMaybeLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoneImg,
      @NonNull TextView tvPrice, @NonNull TextView tvShot, @NonNull TextView tvStoneName) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvPrice = tvPrice;
    this.tvShot = tvShot;
    this.tvStoneName = tvStoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaybeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaybeLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached to it. It is added
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_maybe_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaybeLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If, for example, tvPrice is missing, the block exits right after this first successful
      // lookup with id equal to R.id.tvPrice, and tvShot and tvStoneName are never searched.
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShot;
      TextView tvShot = rootView.findViewById(id);
      if (tvShot == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      // tvPrice, tvShot and tvStoneName are all TextViews, so their order must match the
      // constructor's parameters or the fields would point at the wrong views.
      return new ItemMaybeLikeBinding((LinearLayout) rootView, ivStoneImg, tvPrice, tvShot,
          tvStoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
