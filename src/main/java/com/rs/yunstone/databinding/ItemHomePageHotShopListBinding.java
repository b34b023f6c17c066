/*
 * Binds the item_home_page_hot_shop_list layout, a ConstraintLayout root with a logo image and a
 * tag label. Both inflate overloads funnel into bind, which looks up ivShopLogo and then tvHotTag.
 * It builds the binding only when both are present, so its fields are never null.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageHotShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final TextView tvHotTag;

  private ItemHomePageHotShopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShopLogo, @NonNull TextView tvHotTag) {
    this.rootView = rootView;
    this.ivShopLogo = ivShopLogo;
    this.tvHotTag = tvHotTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageHotShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. Passing true here would reach addView
    // on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageHotShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root ConstraintLayout layout params
    // suited to that parent. Attaching happens separately below, only on request.
    View root = inflater.inflate(R.layout.item_home_page_hot_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageHotShopListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // Lookups stop at the first absent view. For example, if ivShopLogo is missing, tvHotTag is
    // never searched for, and the error names ivShopLogo.
    missingId: {
      id = R.id.ivShopLogo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.tvHotTag;
      TextView tvHotTag = rootView.findViewById(id);
      if (tvHotTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      return new ItemHomePageHotShopListBinding((ConstraintLayout) rootView, ivShopLogo, tvHotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
