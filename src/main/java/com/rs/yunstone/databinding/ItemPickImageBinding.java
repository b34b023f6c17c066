/*
 * Binds the item_pick_image layout: a FrameLayout root with two ImageViews. inflate builds the
 * tree, optionally adds it to a parent, and calls bind. bind finds both images by ID and throws
 * naming the first one absent.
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

public final class ItemPickImageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout; bind requires the root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDel;

  private ItemPickImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivDel) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent throws at addView.
   */
  @NonNull
  public static ItemPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // while leaving attachment to the next lines.
    View root = inflater.inflate(R.layout.item_pick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickImageBinding bind(@NonNull View rootView) {
    int id;
    // ivContent is looked up first, so if both are absent the exception names ivContent and ivDel
    // is never searched.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // Both views were found; the cast throws if the root is not a FrameLayout.
      return new ItemPickImageBinding((FrameLayout) rootView, ivContent, ivDel);
    }
    // Only reached by a break, when id names the view that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
