/*
 * Ties the header_home_shop_list layout to four TextView fields plus its LinearLayout root, which
 * is also exposed as item. Either inflate overload loads the layout and passes the root to bind,
 * which casts the root and then looks up each TextView in turn. The first missing ID stops the
 * lookups and raises a NullPointerException naming that resource.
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

public final class HeaderHomeShopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvPageViews;

  @NonNull
  public final TextView tvVipShop;

  private HeaderHomeShopListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView tvArea, @NonNull TextView tvDefault, @NonNull TextView tvPageViews,
      @NonNull TextView tvVipShop) {
    this.rootView = rootView;
    this.item = item;
    this.tvArea = tvArea;
    this.tvDefault = tvDefault;
    this.tvPageViews = tvPageViews;
    this.tvVipShop = tvVipShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attach false so the root gets parent-built LayoutParams, then
   * adds it only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static HeaderHomeShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeShopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item is the root itself, not a looked-up child, so item and getRoot() return the same
      // object and no missing-ID check applies to it; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvPageViews;
      TextView tvPageViews = rootView.findViewById(id);
      if (tvPageViews == null) {
        break missingId;
      }

      id = R.id.tvVipShop;
      TextView tvVipShop = rootView.findViewById(id);
      if (tvVipShop == null) {
        break missingId;
      }

      return new HeaderHomeShopListBinding((LinearLayout) rootView, item, tvArea, tvDefault,
          tvPageViews, tvVipShop);
    }
    // Here id holds whichever of the four TextView IDs was last tried, so the message names the
    // first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
