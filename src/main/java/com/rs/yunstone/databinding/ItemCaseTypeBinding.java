/*
 * Binds the item_case_type layout, holding a CardView, an ImageView and a TextView from under its
 * LinearLayout root. The inflate overloads build and optionally attach the tree, then delegate to
 * bind. bind resolves cardView, ivStoneType and tvStoneType in that order and throws with the name
 * of the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemCaseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivStoneType;

  @NonNull
  public final TextView tvStoneType;

  private ItemCaseTypeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivStoneType, @NonNull TextView tvStoneType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivStoneType = ivStoneType;
    this.tvStoneType = tvStoneType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent can shape layout params while the flag alone
    // controls the add.
    View root = inflater.inflate(R.layout.item_case_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaseTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardView;
      // findViewById searches every level below the root, so the image and text views are found
      // whether or not they sit inside the card.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivStoneType;
      ImageView ivStoneType = rootView.findViewById(id);
      if (ivStoneType == null) {
        break missingId;
      }

      id = R.id.tvStoneType;
      TextView tvStoneType = rootView.findViewById(id);
      if (tvStoneType == null) {
        break missingId;
      }

      // Only reached with all three views present; the root must be a LinearLayout for this cast.
      return new ItemCaseTypeBinding((LinearLayout) rootView, cardView, ivStoneType, tvStoneType);
    }
    // The message carries the full package:id/name form, which identifies the element the layout
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
