/*
 * Binds the item_recommend_goods_in_shop layout: a LinearLayout root with one ImageView and two
 * TextViews. inflate creates the tree and passes it to bind. bind resolves the three children by
 * ID and either builds the binding or throws, naming the first absent view. The binding stores
 * only the root and these three final references.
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

public final class ItemRecommendGoodsInShopBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStone;

  @NonNull
  public final TextView tvStoneArea;

  @NonNull
  public final TextView tvStoneName;

  private ItemRecommendGoodsInShopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStone, @NonNull TextView tvStoneArea, @NonNull TextView tvStoneName) {
    this.rootView = rootView;
    this.ivStone = ivStone;
    this.tvStoneArea = tvStoneArea;
    this.tvStoneName = tvStoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemRecommendGoodsInShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent throws at addView.
   */
  @NonNull
  public static ItemRecommendGoodsInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.item_recommend_goods_in_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsInShopBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order ivStone, tvStoneArea, tvStoneName; id is set before each lookup so a
    // break leaves it naming the failing view.
    missingId: {
      id = R.id.ivStone;
      ImageView ivStone = rootView.findViewById(id);
      if (ivStone == null) {
        break missingId;
      }

      id = R.id.tvStoneArea;
      TextView tvStoneArea = rootView.findViewById(id);
      if (tvStoneArea == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemRecommendGoodsInShopBinding((LinearLayout) rootView, ivStone, tvStoneArea,
          tvStoneName);
    }
    // Reached only by a break; the message carries the resource name, such as one ending in
    // id/tvStoneName, not the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
