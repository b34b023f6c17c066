/*
 * Binds the title_item_type_6 layout: a LinearLayout root holding one plain ImageView found by
 * iv_title_left. It has the same structure as type 5 but a less specific image type. inflate
 * creates the layout and delegates to bind. bind throws a NullPointerException naming the missing
 * id, or ClassCastException for a non-LinearLayout root.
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

public final class TitleItemType6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass under iv_title_left satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView ivTitleLeft;

  private TitleItemType6Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleLeft) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemType6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below when requested, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.title_item_type_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemType6Binding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    // Only one id is checked, so the message, when thrown, always names iv_title_left.
    missingId: {
      id = R.id.iv_title_left;
      ImageView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      // The root is cast only once the image is found. A root of another type throws
      // ClassCastException here.
      return new TitleItemType6Binding((LinearLayout) rootView, ivTitleLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
