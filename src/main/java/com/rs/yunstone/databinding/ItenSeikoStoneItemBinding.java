/*
 * Binds the iten_seiko_stone_item layout, whose root is a CardView holding an ImageView ivSeiko
 * and a TextView tvSeiko. inflate builds the views and defers to bind, which checks that both
 * children exist before constructing the binding.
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

public final class ItenSeikoStoneItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSeiko;

  @NonNull
  public final TextView tvSeiko;

  private ItenSeikoStoneItemBinding(@NonNull CardView rootView, @NonNull ImageView ivSeiko,
      @NonNull TextView tvSeiko) {
    this.rootView = rootView;
    this.ivSeiko = ivSeiko;
    this.tvSeiko = tvSeiko;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as CardView, so callers can use CardView methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItenSeikoStoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItenSeikoStoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; whether the view is attached is decided by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.iten_seiko_stone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItenSeikoStoneItemBinding bind(@NonNull View rootView) {
    int id;
    // If ivSeiko is missing, tvSeiko is never searched for and the error names ivSeiko's resource;
    // a root that is not a CardView fails later at the cast with ClassCastException.
    missingId: {
      id = R.id.ivSeiko;
      ImageView ivSeiko = rootView.findViewById(id);
      if (ivSeiko == null) {
        break missingId;
      }

      id = R.id.tvSeiko;
      TextView tvSeiko = rootView.findViewById(id);
      if (tvSeiko == null) {
        break missingId;
      }

      return new ItenSeikoStoneItemBinding((CardView) rootView, ivSeiko, tvSeiko);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
