/*
 * Gives typed access to the views of the shop card: a CardView root with a nested
 * ConstraintLayout, a logo image, a product RecyclerView and four text views. Both inflate methods
 * end in bind, which resolves all seven children by ID in the order the fields are declared. The
 * first child it cannot find stops the lookups and raises an exception that names it.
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

public final class ItemHomePageShopBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is a nested child found by its own ID. It is a separate view from the CardView root that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivShopLogo;

  /**
   * Holds only the reference to the product list; the binding configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvRz;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvVip;

  private ItemHomePageShopBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivShopLogo,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvRz, @NonNull TextView tvShopName,
      @NonNull TextView tvShopType, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivShopLogo = ivShopLogo;
    this.rvProduct = rvProduct;
    this.tvRz = tvRz;
    this.tvShopName = tvShopName;
    this.tvShopType = tvShopType;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but is added to the parent only when
    // attachToParent is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.item_home_page_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven lookups run in turn, starting with constraintLayout. If, say, tvShopType is missing,
      // the four lookups before it succeed and the block exits with id equal to R.id.tvShopType.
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

      id = R.id.tvRz;
      TextView tvRz = rootView.findViewById(id);
      if (tvRz == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopType;
      TextView tvShopType = rootView.findViewById(id);
      if (tvShopType == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. tvRz, tvShopName, tvShopType and
      // tvVip are all TextViews, so swapping two of them would still compile but would bind the
      // fields to the wrong views.
      return new ItemHomePageShopBinding((CardView) rootView, constraintLayout, ivShopLogo,
          rvProduct, tvRz, tvShopName, tvShopType, tvVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
