/*
 * Binds the activity_preload_webview layout, whose root is itself the only bound view. Both
 * inflate methods end in bind, which checks for null, casts the root and stores it twice. It
 * performs no id lookups, so it cannot report a missing view.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;

public final class ActivityPreloadWebviewBinding implements ViewBinding {
  @NonNull
  private final FitWindowFrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final FitWindowFrameLayout flContent;

  private ActivityPreloadWebviewBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull FitWindowFrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloadWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preload_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreloadWebviewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FitWindowFrameLayout throws ClassCastException here.
    FitWindowFrameLayout flContent = (FitWindowFrameLayout) rootView;

    return new ActivityPreloadWebviewBinding((FitWindowFrameLayout) rootView, flContent);
  }
}
