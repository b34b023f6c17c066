/*
 * Binds the item_good_shop_recommendation layout, a CardView root holding a ConstraintLayout, a
 * logo image, a RecyclerView and two TextViews. Inflation and binding are split, so a caller can
 * either inflate a new card or bind one it already holds. Either way, bind resolves all five
 * children before constructing the binding, so a returned instance never holds a null view. This
 * class sets no adapter or layout manager on rvProduct.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemGoodShopRecommendationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvEnterShop;

  @NonNull
  public final TextView tvShopName;

  private ItemGoodShopRecommendationBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivShopLogo,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvEnterShop,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivShopLogo = ivShopLogo;
    this.rvProduct = rvProduct;
    this.tvEnterShop = tvEnterShop;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodShopRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodShopRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that attaching stays under the attachToParent
    // flag. parent is still passed so the CardView receives layout params that suit that
    // container.
    View root = inflater.inflate(R.layout.item_good_shop_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodShopRecommendationBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // Lookups run in the order constraintLayout, ivShopLogo, rvProduct, tvEnterShop, tvShopName.
    // With tvEnterShop and tvShopName both missing, the first three succeed, id is left at
    // R.id.tvEnterShop, and only that name appears in the error.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivShopLogo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tvEnterShop;
      TextView tvEnterShop = rootView.findViewById(id);
      if (tvEnterShop == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; any other root type fails with
      // ClassCastException after all five lookups have passed.
      return new ItemGoodShopRecommendationBinding((CardView) rootView, constraintLayout,
          ivShopLogo, rvProduct, tvEnterShop, tvShopName);
    }
    // getResourceName yields the package:type/name string for the ID held in id, for example one
    // ending in id/tvShopName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
