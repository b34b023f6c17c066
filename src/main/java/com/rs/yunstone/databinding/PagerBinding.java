/*
 * Binds the pager layout, a FrameLayout root with a TextView and an ImageView. inflate creates the
 * tree and bind resolves both children by ID before building the holder.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class PagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView although named like a button; the lookup in bind uses the btn_guide ID.
   */
  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final ImageView ivBg;

  private PagerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnGuide,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.btnGuide = btnGuide;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // btn_guide is checked before ivBg, so with both missing the message names btn_guide.
    missingId: {
      id = R.id.btn_guide;
      TextView btnGuide = rootView.findViewById(id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new PagerBinding((FrameLayout) rootView, btnGuide, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
