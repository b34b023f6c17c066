/*
 * Binds the item_recommend_commodity layout: a LinearLayout root with a CheckBox, an ImageView, a
 * nested LinearLayout and four TextViews. inflate builds the tree, optionally attaches it, and
 * calls bind. bind finds the seven children by ID in declaration order, throwing at the first
 * absent one with its resource name. The result holds only final view references and adds no
 * listeners or state of its own.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemRecommendCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so the view with ID checkBox must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivCommodity;

  /**
   * Found under the resource ID lv_shot, not lvShot, so that underscore name is what appears in
   * the exception if this view is absent.
   */
  @NonNull
  public final LinearLayout lvShot;

  @NonNull
  public final TextView tvBlockId;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  private ItemRecommendCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView ivCommodity, @NonNull LinearLayout lvShot,
      @NonNull TextView tvBlockId, @NonNull TextView tvCommodityName, @NonNull TextView tvNumber,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivCommodity = ivCommodity;
    this.lvShot = lvShot;
    this.tvBlockId = tvBlockId;
    this.tvCommodityName = tvCommodityName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemRecommendCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the root is added at most once, here
    // below.
    View root = inflater.inflate(R.layout.item_recommend_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCommodityBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break carries the failing ID out of the
    // block and skips the remaining lookups.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivCommodity;
      ImageView ivCommodity = rootView.findViewById(id);
      if (ivCommodity == null) {
        break missingId;
      }

      // The only ID here whose resource name differs from its field name; renaming either side
      // must keep the other in step.
      id = R.id.lv_shot;
      LinearLayout lvShot = rootView.findViewById(id);
      if (lvShot == null) {
        break missingId;
      }

      id = R.id.tvBlockId;
      TextView tvBlockId = rootView.findViewById(id);
      if (tvBlockId == null) {
        break missingId;
      }

      id = R.id.tvCommodityName;
      TextView tvCommodityName = rootView.findViewById(id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // All seven views are non-null here; a root that is not a LinearLayout makes the cast throw.
      return new ItemRecommendCommodityBinding((LinearLayout) rootView, checkBox, ivCommodity,
          lvShot, tvBlockId, tvCommodityName, tvNumber, tvPrice);
    }
    // For example, if lv_shot were absent, checkBox and ivCommodity would pass and the message
    // would name lv_shot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
