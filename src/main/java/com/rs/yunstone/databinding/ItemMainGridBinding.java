/*
 * Gives typed access to a grid item whose LinearLayout root holds one ImageView. inflate creates
 * the item, adds it to the parent if asked, and passes it to bind. bind resolves the image by ID
 * or throws an exception naming that ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemMainGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child the binding exposes, so any other views in the layout have to be looked
   * up directly from getRoot.
   */
  @NonNull
  public final ImageView ivProductProvider;

  private ItemMainGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductProvider) {
    this.rootView = rootView;
    this.ivProductProvider = ivProductProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are applied, but the item is attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_main_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a missing image is the only way to reach the error path.
      id = R.id.ivProductProvider;
      ImageView ivProductProvider = rootView.findViewById(id);
      if (ivProductProvider == null) {
        break missingId;
      }

      return new ItemMainGridBinding((LinearLayout) rootView, ivProductProvider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
