/*
 * Binds the banner_layout view tree, giving direct access to a RequestTouchViewPager and the
 * LinearLayout beside it. inflate creates the tree and delegates to bind. bind requires both child
 * IDs under the given root and keeps them in final fields for the life of the holder.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.RequestTouchViewPager;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final RequestTouchViewPager vpAd;

  private BannerLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llIndicators,
      @NonNull RequestTouchViewPager vpAd) {
    this.rootView = rootView;
    this.llIndicators = llIndicators;
    this.vpAd = vpAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The parent, when present, contributes
    // only layout parameters.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent. Passing null with true fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_indicators;
      LinearLayout llIndicators = rootView.findViewById(id);
      if (llIndicators == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when both views are absent the exception names
      // ll_indicators, not vpAd.
      id = R.id.vpAd;
      RequestTouchViewPager vpAd = rootView.findViewById(id);
      if (vpAd == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException even though both
      // children were found.
      return new BannerLayoutBinding((FrameLayout) rootView, llIndicators, vpAd);
    }
    // getResourceName turns the failing integer ID into its resource name, so the message shows a
    // readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
