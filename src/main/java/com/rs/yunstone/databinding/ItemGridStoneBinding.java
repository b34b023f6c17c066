/*
 * Binds the item_grid_stone layout, a LinearLayout root with an image and a name label. The
 * inflate overloads create the view tree and bind resolves ivGridStone and then tvStoneName. An
 * absent child aborts binding with a NullPointerException naming its resource ID.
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

public final class ItemGridStoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGridStone;

  @NonNull
  public final TextView tvStoneName;

  private ItemGridStoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGridStone,
      @NonNull TextView tvStoneName) {
    this.rootView = rootView;
    this.ivGridStone = ivGridStone;
    this.tvStoneName = tvStoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, addView on parent does
    // it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_grid_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridStoneBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID of the view that was
    // not found. If ivGridStone is missing, tvStoneName is never searched for.
    missingId: {
      id = R.id.ivGridStone;
      ImageView ivGridStone = rootView.findViewById(id);
      if (ivGridStone == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      // Both children were found, so the binding is built. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ItemGridStoneBinding((LinearLayout) rootView, ivGridStone, tvStoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
