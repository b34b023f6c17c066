/*
 * Binds the item_home_page_large_board_market layout, a CardView root holding a ConstraintLayout,
 * three ImageViews and six TextViews. Callers obtain an instance from either inflate overload,
 * both of which end in bind, or by calling bind on a root they already have. bind resolves all ten
 * children in field order and throws on the first one absent. A returned binding therefore holds
 * every view, each fixed for the life of the instance.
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
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageLargeBoardMarketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShopLogo;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEnterShop;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopNum;

  @NonNull
  public final TextView tvStoneTypeNum;

  /**
   * The constructor is private, so bind is the only way in. It runs only after every argument has
   * been found non-null.
   */
  private ItemHomePageLargeBoardMarketBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivCover,
      @NonNull ImageView ivShopLogo, @NonNull ImageView ivStoneImg, @NonNull TextView tvArea,
      @NonNull TextView tvCity, @NonNull TextView tvEnterShop, @NonNull TextView tvShopName,
      @NonNull TextView tvShopNum, @NonNull TextView tvStoneTypeNum) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivCover = ivCover;
    this.ivShopLogo = ivShopLogo;
    this.ivStoneImg = ivStoneImg;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvEnterShop = tvEnterShop;
    this.tvShopName = tvShopName;
    this.tvShopNum = tvShopNum;
    this.tvStoneTypeNum = tvStoneTypeNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageLargeBoardMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The card gets no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageLargeBoardMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the layout params, and the addView
    // call below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page_large_board_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageLargeBoardMarketBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // Lookups run in the order constraintLayout, ivCover, ivShopLogo, ivStoneImg, tvArea, tvCity,
    // tvEnterShop, tvShopName, tvShopNum, tvStoneTypeNum. If only tvCity is missing, the first
    // five succeed, the sixth breaks out, and id is left at R.id.tvCity.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivShopLogo;
      ImageView ivShopLogo = rootView.findViewById(id);
      if (ivShopLogo == null) {
        break missingId;
      }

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

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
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

      id = R.id.tvShopNum;
      TextView tvShopNum = rootView.findViewById(id);
      if (tvShopNum == null) {
        break missingId;
      }

      id = R.id.tvStoneTypeNum;
      TextView tvStoneTypeNum = rootView.findViewById(id);
      if (tvStoneTypeNum == null) {
        break missingId;
      }

      // The CardView cast runs only after all ten lookups pass. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemHomePageLargeBoardMarketBinding((CardView) rootView, constraintLayout, ivCover,
          ivShopLogo, ivStoneImg, tvArea, tvCity, tvEnterShop, tvShopName, tvShopNum,
          tvStoneTypeNum);
    }
    // Continuing the tvCity case, getResourceName gives a string ending in id/tvCity. The thrown
    // message is "Missing required view with ID: " followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
