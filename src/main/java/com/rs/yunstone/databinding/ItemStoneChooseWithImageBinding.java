/*
 * Binds the item_stone_choose_with_image layout, a CardView holding two images and three text
 * views. Either inflate overload builds the tree and passes it to bind. bind verifies each of the
 * five children by id and stops at the first one that is absent. The returned holder exposes them
 * as final fields, and getRoot gives back the CardView itself.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemStoneChooseWithImageBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot lets callers reach card-specific methods directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvItemColor;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvStoneName;

  private ItemStoneChooseWithImageBinding(@NonNull CardView rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivStoneImg, @NonNull TextView tvItemColor, @NonNull TextView tvItemType,
      @NonNull TextView tvStoneName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivStoneImg = ivStoneImg;
    this.tvItemColor = tvItemColor;
    this.tvItemType = tvItemType;
    this.tvStoneName = tvStoneName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoneChooseWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoneChooseWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only contributes layout params. A true flag adds the
    // view below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stone_choose_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoneChooseWithImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivSelect, ivStoneImg, tvItemColor, tvItemType, tvStoneName. For example,
    // with tvItemColor and tvStoneName both missing, the search stops at tvItemColor, so that is
    // the name reported.
    missingId: {
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        id = R.id.ivSelect;
        break missingId;
      }

      ImageView ivStoneImg = (ImageView) rootView.findViewById(R.id.ivStoneImg);
      if (ivStoneImg == null) {
        id = R.id.ivStoneImg;
        break missingId;
      }

      TextView tvItemColor = (TextView) rootView.findViewById(R.id.tvItemColor);
      if (tvItemColor == null) {
        id = R.id.tvItemColor;
        break missingId;
      }

      TextView tvItemType = (TextView) rootView.findViewById(R.id.tvItemType);
      if (tvItemType == null) {
        id = R.id.tvItemType;
        break missingId;
      }

      TextView tvStoneName = (TextView) rootView.findViewById(R.id.tvStoneName);
      if (tvStoneName == null) {
        id = R.id.tvStoneName;
        break missingId;
      }

      // Only reached when all five views were found. The layout's root must be a CardView or this
      // cast throws ClassCastException.
      return new ItemStoneChooseWithImageBinding((CardView) rootView, ivSelect, ivStoneImg,
          tvItemColor, tvItemType, tvStoneName);
    }
    // Converts the id saved at the break into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
