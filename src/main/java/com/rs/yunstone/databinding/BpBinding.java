/*
 * Gives typed access to the views of the bp layout: a BackgroundProgressView and a TextView under
 * a FrameLayout root. Inflation and binding are split: inflate creates the tree, then bind
 * resolves both children and fails fast if either is missing.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.BackgroundProgressView;

public final class BpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundProgressView progress;

  @NonNull
  public final TextView tv;

  private BpBinding(@NonNull FrameLayout rootView, @NonNull BackgroundProgressView progress,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.progress = progress;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false in every case, so inflation never attaches the view. The
    // attach decision is made separately just below.
    View root = inflater.inflate(R.layout.bp, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // progress is checked before tv, so if neither is present the error names progress.
      id = R.id.progress;
      BackgroundProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast unconditionally. A root view other than a FrameLayout throws
      // ClassCastException here.
      return new BpBinding((FrameLayout) rootView, progress, tv);
    }
    // The message carries the resource name of the first view not found, which points directly at
    // the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
