/*
 * Binds the cart_item_combo_title layout, exposing a CheckBox, a LinearLayout and three TextViews
 * under a SwipeItemLayout root. inflate creates the view tree from the layout and delegates to
 * bind. bind checks all five IDs in sequence and builds the holder only when none is missing. All
 * references are final, so each holder serves one view tree for its whole life.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeItemLayout;

public final class CartItemComboTitleBinding implements ViewBinding {
  /**
   * Typed as SwipeItemLayout, so getRoot returns the root with that type and callers can use its
   * own methods without casting.
   */
  @NonNull
  private final SwipeItemLayout rootView;

  @NonNull
  public final CheckBox cbCombo;

  /**
   * main is a LinearLayout found inside the root. The root itself is held separately in rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvComboName;

  @NonNull
  public final TextView tvComboPrice;

  private CartItemComboTitleBinding(@NonNull SwipeItemLayout rootView, @NonNull CheckBox cbCombo,
      @NonNull LinearLayout main, @NonNull TextView tvActive, @NonNull TextView tvComboName,
      @NonNull TextView tvComboPrice) {
    this.rootView = rootView;
    this.cbCombo = cbCombo;
    this.main = main;
    this.tvActive = tvActive;
    this.tvComboName = tvComboName;
    this.tvComboPrice = tvComboPrice;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemComboTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemComboTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root. parent only lends layout
    // parameters.
    View root = inflater.inflate(R.layout.cart_item_combo_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true causes NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemComboTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // cbCombo is looked up first, so it is reported whenever it is missing, whatever else is
      // absent.
      id = R.id.cbCombo;
      CheckBox cbCombo = rootView.findViewById(id);
      if (cbCombo == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvComboName;
      TextView tvComboName = rootView.findViewById(id);
      if (tvComboName == null) {
        break missingId;
      }

      id = R.id.tvComboPrice;
      TextView tvComboPrice = rootView.findViewById(id);
      if (tvComboPrice == null) {
        break missingId;
      }

      // A root that is not a SwipeItemLayout makes this cast throw ClassCastException even after
      // all five lookups pass.
      return new CartItemComboTitleBinding((SwipeItemLayout) rootView, cbCombo, main, tvActive,
          tvComboName, tvComboPrice);
    }
    // The failing ID is resolved to its resource name for the message, so with tvActive and
    // tvComboPrice both missing, the text names tvActive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
