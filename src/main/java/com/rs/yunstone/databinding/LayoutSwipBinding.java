/*
 * Binds layout_swip, whose root is a SwipeToLoadLayout with no child views referenced here.
 * inflate creates the tree and bind only casts the root, so the holder carries nothing beyond
 * getRoot.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

public final class LayoutSwipBinding implements ViewBinding {
  @NonNull
  private final SwipeToLoadLayout rootView;

  private LayoutSwipBinding(@NonNull SwipeToLoadLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeToLoadLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_swip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwipBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only case rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutSwipBinding((SwipeToLoadLayout) rootView);
  }
}
