/*
 * Binds the layout_google_header2 layout, whose root is a GoogleRefreshHeaderView2 containing an
 * ImageView, an LSWProgressView and a TextView. Both inflate overloads build the hierarchy and
 * call bind, which fetches each child once. bind also serves views inflated elsewhere, provided
 * the root has that type and all three IDs are present.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSWProgressView;
import com.rs.yunstone.view.header.GoogleRefreshHeaderView2;

public final class LayoutGoogleHeader2Binding implements ViewBinding {
  @NonNull
  private final GoogleRefreshHeaderView2 rootView;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Typed as LSWProgressView, so if the view carrying R.id.progress is of another class, the
   * assignment in bind throws ClassCastException instead of breaking out.
   */
  @NonNull
  public final LSWProgressView progress;

  @NonNull
  public final TextView tvLabel;

  private LayoutGoogleHeader2Binding(@NonNull GoogleRefreshHeaderView2 rootView,
      @NonNull ImageView ivRefresh, @NonNull LSWProgressView progress, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.progress = progress;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public GoogleRefreshHeaderView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_google_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleHeader2Binding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the message after the block reports exactly the
    // child that came back null, such as tvLabel when only it is absent.
    missingId: {
      id = R.id.ivRefresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.progress;
      LSWProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new LayoutGoogleHeader2Binding((GoogleRefreshHeaderView2) rootView, ivRefresh,
          progress, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
