/*
 * Binds the cart_item_clean_btn layout, which needs only one child, tvClean, under a LinearLayout
 * root. inflate creates the tree and bind either returns a holder with that view or throws naming
 * the missing ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class CartItemCleanBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClean;

  private CartItemCleanBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClean) {
    this.rootView = rootView;
    this.tvClean = tvClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemCleanBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemCleanBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.cart_item_clean_btn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemCleanBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With a single required view, any failure here always reports tvClean.
      id = R.id.tvClean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      // ClassCastException results if the given root is not a LinearLayout, even when tvClean is
      // found.
      return new CartItemCleanBtnBinding((LinearLayout) rootView, tvClean);
    }
    // The numeric ID is converted to its resource name so the exception text identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
