/*
 * Binds the item_stone_choose layout: a selection icon, an inner container, a name label and a
 * plain separator view under a LinearLayout root. inflate creates the tree and calls bind. bind
 * resolves the four children in order and builds the holder only if none is missing. All fields
 * are final, so one instance always refers to the same views.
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

public final class ItemStoneChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvStoneName;

  /**
   * Kept as a plain View, so any widget type may carry the vLine id in the layout.
   */
  @NonNull
  public final View vLine;

  private ItemStoneChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llParent, @NonNull TextView tvStoneName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llParent = llParent;
    this.tvStoneName = tvStoneName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoneChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoneChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching. If attachToParent is true, the view is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stone_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoneChooseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run ivSelect, llParent, tvStoneName, vLine. The first null records its id and
    // leaves the block, so only one missing id is reported even when several are absent.
    missingId: {
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        id = R.id.ivSelect;
        break missingId;
      }

      LinearLayout llParent = (LinearLayout) rootView.findViewById(R.id.llParent);
      if (llParent == null) {
        id = R.id.llParent;
        break missingId;
      }

      TextView tvStoneName = (TextView) rootView.findViewById(R.id.tvStoneName);
      if (tvStoneName == null) {
        id = R.id.tvStoneName;
        break missingId;
      }

      // No cast is applied here, so this lookup fails only when no view with id vLine exists,
      // whatever its type.
      View vLine = rootView.findViewById(R.id.vLine);
      if (vLine == null) {
        id = R.id.vLine;
        break missingId;
      }

      // Reached after all four lookups succeed. The root must be a LinearLayout or this cast
      // throws.
      return new ItemStoneChooseBinding((LinearLayout) rootView, ivSelect, llParent, tvStoneName,
          vLine);
    }
    // Maps the stored id to a resource name so the exception identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
