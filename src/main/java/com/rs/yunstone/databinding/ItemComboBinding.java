/*
 * Inflates or adopts the item_combo layout, checks that its six child views exist, and exposes
 * them as final fields beside the LinearLayout root. The inflate overloads build the view tree and
 * then always delegate to bind. bind looks each child up in a fixed order and either returns a
 * fully populated instance or throws for the first child it cannot find.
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

public final class ItemComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView. bind assigns its lookup to a TextView, so the layout's view with this id
   * must be a TextView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivHui;

  @NonNull
  public final ImageView ivStone;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPly;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldHint;

  private ItemComboBinding(@NonNull LinearLayout rootView, @NonNull TextView ivHui,
      @NonNull ImageView ivStone, @NonNull TextView tvLabel, @NonNull TextView tvPly,
      @NonNull TextView tvPrice, @NonNull TextView tvSoldHint) {
    this.rootView = rootView;
    this.ivHui = ivHui;
    this.ivStone = ivStone;
    this.tvLabel = tvLabel;
    this.tvPly = tvPly;
    this.tvPrice = tvPrice;
    this.tvSoldHint = tvSoldHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the item itself. Attaching happens
    // only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order, ivHui first and tvSoldHint last. If both ivHui and tvPrice
    // are missing, only ivHui is reported, because the first break ends the checks.
    missingId: {
      id = R.id.ivHui;
      TextView ivHui = rootView.findViewById(id);
      if (ivHui == null) {
        break missingId;
      }

      id = R.id.ivStone;
      ImageView ivStone = rootView.findViewById(id);
      if (ivStone == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvPly;
      TextView tvPly = rootView.findViewById(id);
      if (tvPly == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldHint;
      TextView tvSoldHint = rootView.findViewById(id);
      if (tvSoldHint == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the given root to be that type; another type throws
      // ClassCastException after the children were already found.
      return new ItemComboBinding((LinearLayout) rootView, ivHui, ivStone, tvLabel, tvPly, tvPrice,
          tvSoldHint);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // unknown to these resources makes it throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
