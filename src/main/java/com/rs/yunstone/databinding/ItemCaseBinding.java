/*
 * Binds the item_case layout, caching an ImageView and two TextViews found under its LinearLayout
 * root. Callers get an instance only through bind, either directly on an existing view or via the
 * inflate overloads that create the views first. The three ids are checked in order, and the first
 * one absent ends the method with a NullPointerException.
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

public final class ItemCaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvStone;

  @NonNull
  public final TextView tvTypes;

  private ItemCaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoneImg,
      @NonNull TextView tvStone, @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvStone = tvStone;
    this.tvTypes = tvTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is decided by the flag, which needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.item_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Example: a layout lacking only tvTypes passes the first two checks and leaves the block with
    // id equal to R.id.tvTypes, so the message names tvTypes.
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = rootView.findViewById(id);
      if (tvStone == null) {
        break missingId;
      }

      id = R.id.tvTypes;
      TextView tvTypes = rootView.findViewById(id);
      if (tvTypes == null) {
        break missingId;
      }

      // All three views are non-null here, matching the @NonNull fields.
      return new ItemCaseBinding((LinearLayout) rootView, ivStoneImg, tvStone, tvTypes);
    }
    // getResourceName gives the package:id/name form, so the error names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
