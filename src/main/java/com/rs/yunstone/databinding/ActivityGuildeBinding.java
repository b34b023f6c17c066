/*
 * Holds typed references to the views of the guide layout under a FrameLayout root. inflate parses
 * R.layout.activity_guilde and passes the tree to bind, which looks up the indicator image, the
 * indicator row and the pager in that order. bind throws naming the first id it cannot find.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.RequestTouchViewPager;

public final class ActivityGuildeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final LinearLayout llIndicator;

  /**
   * Typed as the project's RequestTouchViewPager, so the view under this id must be that class or
   * a subclass.
   */
  @NonNull
  public final RequestTouchViewPager viewpager;

  private ActivityGuildeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout llIndicator, @NonNull RequestTouchViewPager viewpager) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.llIndicator = llIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so root is the layout's top view; any attaching happens below.
    View root = inflater.inflate(R.layout.activity_guilde, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With several ids missing, ivIndicator is reported first because it is checked first.
      id = R.id.ivIndicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      RequestTouchViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout fails with
      // ClassCastException.
      return new ActivityGuildeBinding((FrameLayout) rootView, ivIndicator, llIndicator, viewpager);
    }
    // getResourceName gives the failing id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
