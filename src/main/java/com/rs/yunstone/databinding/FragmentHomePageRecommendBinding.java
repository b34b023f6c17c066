/*
 * Binds the fragment_home_page_recommend layout, whose parts match the home page list binding one
 * for one: a progress LinearLayout, a SwipeToLoadLayout, a nested header binding and a
 * RecyclerView. Inflation always goes through bind, which resolves each part once and builds the
 * instance only when all of them are found.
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

public final class FragmentHomePageRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flProgress;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  private FragmentHomePageRecommendBinding(@NonNull FrameLayout rootView,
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
  public static FragmentHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the inflated root as the return value, so bind sees the layout
    // root. A given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_page_recommend, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageRecommendBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one that failed.
    int id;
    // An absent view breaks out at once, so the exception names the first gap in this order. For
    // example, with both swipeLayout and swipe_target missing, only swipeLayout is named.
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
      // Built as soon as the header view is found, before swipe_target is checked.
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any type other than FrameLayout.
      return new FragmentHomePageRecommendBinding((FrameLayout) rootView, flProgress, swipeLayout,
          binding_swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
