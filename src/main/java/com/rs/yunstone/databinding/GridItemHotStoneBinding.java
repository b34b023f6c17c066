/*
 * Binds the grid_item_hot_stone layout to typed references for a LinearLayout root, an ImageView
 * commodityImg and a TextView commodityName. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, then call bind. bind looks up the image first and the
 * name second. It stops at the first missing one and throws a NullPointerException carrying that
 * ID's resource name.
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

public final class GridItemHotStoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commodityImg;

  @NonNull
  public final TextView commodityName;

  private GridItemHotStoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView commodityImg,
      @NonNull TextView commodityName) {
    this.rootView = rootView;
    this.commodityImg = commodityImg;
    this.commodityName = commodityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemHotStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemHotStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from becoming the returned view; the parent only provides
    // layout parameters, and attaching happens through addView when attachToParent is set.
    View root = inflater.inflate(R.layout.grid_item_hot_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemHotStoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a missing commodityName after a found
    // commodityImg leaves id at R.id.commodityName, and that is the name in the message.
    missingId: {
      id = R.id.commodityImg;
      ImageView commodityImg = rootView.findViewById(id);
      if (commodityImg == null) {
        break missingId;
      }

      id = R.id.commodityName;
      TextView commodityName = rootView.findViewById(id);
      if (commodityName == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a different root type throws
      // ClassCastException after both children were found.
      return new GridItemHotStoneBinding((LinearLayout) rootView, commodityImg, commodityName);
    }
    // getResourceName converts the failing ID into its full resource name, and the message is that
    // name appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
