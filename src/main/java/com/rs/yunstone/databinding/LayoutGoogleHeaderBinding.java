/*
 * Gives typed access to the layout_google_header layout: a GoogleRefreshHeaderView root with an
 * ImageView, ivRefresh, and an LSProgressView2, progress. inflate creates the views and defers to
 * bind, which finds both children or throws naming the first missing one.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.header.GoogleRefreshHeaderView;

public final class LayoutGoogleHeaderBinding implements ViewBinding {
  @NonNull
  private final GoogleRefreshHeaderView rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LSProgressView2 progress;

  private LayoutGoogleHeaderBinding(@NonNull GoogleRefreshHeaderView rootView,
      @NonNull ImageView ivRefresh, @NonNull LSProgressView2 progress) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.progress = progress;
  }

  @Override
  @NonNull
  public GoogleRefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here yields matching layout params; the view is attached only through the
    // addView call when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_google_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById's result is cast to LSProgressView2 on assignment, so a view of another class
      // with this ID throws ClassCastException rather than breaking out.
      LSProgressView2 progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutGoogleHeaderBinding((GoogleRefreshHeaderView) rootView, ivRefresh, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
