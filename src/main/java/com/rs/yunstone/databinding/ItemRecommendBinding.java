/*
 * Binds the item_recommend layout, whose root is a FitWindowLinearLayout holding an ImageView and
 * five TextViews. inflate builds the tree and optionally attaches it before calling bind. bind
 * resolves the six children in a fixed order, constructs the binding only if all are found, and
 * otherwise throws naming the first absent one. The fields are set once in the private constructor
 * and never change.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * Typed as FitWindowLinearLayout, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvArea;

  /**
   * A separate view from tvArea with its own ID; both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTypes;

  @NonNull
  public final TextView tvTypes1;

  private ItemRecommendBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull ImageView ivStoneImg, @NonNull TextView tvArea, @NonNull TextView tvArea1,
      @NonNull TextView tvPrice, @NonNull TextView tvTypes, @NonNull TextView tvTypes1) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvArea = tvArea;
    this.tvArea1 = tvArea1;
    this.tvPrice = tvPrice;
    this.tvTypes = tvTypes;
    this.tvTypes1 = tvTypes1;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets it supply layout parameters; any adding
    // happens below.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so a layout missing both tvArea1 and tvTypes1 reports only
    // tvArea1.
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvArea1;
      // findViewById searches the root and its descendants, so tvArea1 may sit at any depth in the
      // tree.
      TextView tvArea1 = rootView.findViewById(id);
      if (tvArea1 == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTypes;
      TextView tvTypes = rootView.findViewById(id);
      if (tvTypes == null) {
        break missingId;
      }

      id = R.id.tvTypes1;
      TextView tvTypes1 = rootView.findViewById(id);
      if (tvTypes1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FitWindowLinearLayout.
      return new ItemRecommendBinding((FitWindowLinearLayout) rootView, ivStoneImg, tvArea, tvArea1,
          tvPrice, tvTypes, tvTypes1);
    }
    // id still holds the failing lookup's ID, which getResourceName turns into a readable name
    // such as one ending in id/tvTypes1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
