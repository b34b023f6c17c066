/*
 * Gives typed access to the views of the stone card: a CardView root holding an image and three
 * text views for the item's color, name and type. The inflate methods create the view tree and
 * hand it to bind, which fetches the four children by ID and throws on the first one it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageStoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Several card layouts use an ID named ivStoneImg, but findViewById searches only this root and
   * its descendants, so a lookup never picks up a view from another item.
   */
  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvItemColor;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemType;

  private ItemHomePageStoneBinding(@NonNull CardView rootView, @NonNull ImageView ivStoneImg,
      @NonNull TextView tvItemColor, @NonNull TextView tvItemName, @NonNull TextView tvItemType) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvItemColor = tvItemColor;
    this.tvItemName = tvItemName;
    this.tvItemType = tvItemType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the root is added to the parent, it is added before bind runs. A missing child
    // therefore throws after the view is already in the parent.
    View root = inflater.inflate(R.layout.item_home_page_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageStoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which ID the error reports when more than one child is
      // missing. For example, if both tvItemName and tvItemType are absent, only tvItemName is
      // named.
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvItemColor;
      TextView tvItemColor = rootView.findViewById(id);
      if (tvItemColor == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemType;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, otherwise a ClassCastException is
      // thrown here.
      return new ItemHomePageStoneBinding((CardView) rootView, ivStoneImg, tvItemColor, tvItemName,
          tvItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
