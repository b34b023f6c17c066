/*
 * Binds the item_shop_num_home_page_hot_shop_list layout, a ConstraintLayout holding two text
 * views. inflate builds the views and delegates to bind. bind checks both children, then wraps
 * them with the root. Because getRoot returns ConstraintLayout, callers get the root's concrete
 * type without casting.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemShopNumHomePageHotShopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  private ItemShopNumHomePageHotShopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopNumHomePageHotShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopNumHomePageHotShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only shapes the layout params. addView
    // below runs for a true flag, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_shop_num_home_page_hot_shop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopNumHomePageHotShopListBinding bind(@NonNull View rootView) {
    int id;
    // tvNum is checked before tvType. A missing view stores its id and breaks to the throw, so if
    // both are absent only tvNum is reported.
    missingId: {
      TextView tvNum = (TextView) rootView.findViewById(R.id.tvNum);
      if (tvNum == null) {
        id = R.id.tvNum;
        break missingId;
      }

      TextView tvType = (TextView) rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        id = R.id.tvType;
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout. Any other type throws
      // ClassCastException.
      return new ItemShopNumHomePageHotShopListBinding((ConstraintLayout) rootView, tvNum, tvType);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
