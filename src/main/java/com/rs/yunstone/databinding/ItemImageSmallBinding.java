/*
 * Gives typed access to a small-image item whose FrameLayout root wraps a single ImageView.
 * inflate creates the item and optionally attaches it, then bind finds the image by ID or throws
 * an exception that names it.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemImageSmallBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return the specific container type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSmall;

  private ItemImageSmallBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSmall) {
    this.rootView = rootView;
    this.ivSmall = ivSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup here, so any failure always reports R.id.ivSmall.
      id = R.id.ivSmall;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemImageSmallBinding((FrameLayout) rootView, ivSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
