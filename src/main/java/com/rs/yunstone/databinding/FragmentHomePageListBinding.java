/*
 * Holds typed references into the fragment_home_page_list layout so callers avoid repeated view
 * lookups. Both inflate overloads lead to bind, which finds each part once and passes them to the
 * private constructor, so every instance comes from a bind that found all four parts.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

public final class FragmentHomePageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flProgress;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * A nested binding made by LayoutGoogleHeaderBinding.bind from the swipe_refresh_header view,
   * not the view itself.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  private FragmentHomePageListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flProgress, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.swipeLayout = swipeLayout;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no LayoutParams for the root, so its layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A given parent only supplies LayoutParams, so the returned root is
    // the layout's own root rather than the parent, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_home_page_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageListBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one that failed.
    int id;
    // Checks run in this order and stop at the first absent view, so only that one is reported
    // even if later ones are also missing.
    missingId: {
      id = R.id.flProgress;
      LinearLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; any other root type throws
      // ClassCastException after every lookup has passed.
      return new FragmentHomePageListBinding((FrameLayout) rootView, flProgress, swipeLayout,
          binding_swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
