/*
 * Wraps the item_attach_info layout, caching one ImageView and four TextViews under its
 * LinearLayout root so they can be filled directly. bind is the single path to an instance: the
 * inflate overloads build the views and hand the root to it, and it resolves the five ids one
 * after another. Any id not found stops the chain and raises a NullPointerException carrying that
 * id's resource name, so a partial binding is never returned.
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

public final class ItemAttachInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStoneName;

  @NonNull
  public final TextView tvWatchDetail;

  private ItemAttachInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoneImg,
      @NonNull TextView tvIndex, @NonNull TextView tvPrice, @NonNull TextView tvStoneName,
      @NonNull TextView tvWatchDetail) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvIndex = tvIndex;
    this.tvPrice = tvPrice;
    this.tvStoneName = tvStoneName;
    this.tvWatchDetail = tvWatchDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no container: no parent, so no layout params are taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attachment is left to
    // the flag below.
    View root = inflater.inflate(R.layout.item_attach_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivStoneImg;
      // findViewById returns the view typed by the assignment. If a view with this id exists but
      // is not an ImageView, the assignment fails with a ClassCastException rather than the
      // missing-view error.
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      id = R.id.tvWatchDetail;
      TextView tvWatchDetail = rootView.findViewById(id);
      if (tvWatchDetail == null) {
        break missingId;
      }

      // Reached only when all five lookups found views; the root itself must be the LinearLayout
      // the cast expects.
      return new ItemAttachInfoBinding((LinearLayout) rootView, ivStoneImg, tvIndex, tvPrice,
          tvStoneName, tvWatchDetail);
    }
    // Example: if tvPrice is absent, id still holds R.id.tvPrice at the break, and the message
    // names that id, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
