/*
 * Binds the fragment_buying layout, a FrameLayout root with a loading LinearLayout, a
 * SwipeToLoadLayout, a header view and a RecyclerView. Unlike the flat bindings, the header view
 * is wrapped in its own LayoutGoogleHeaderBinding, so callers reach its children through
 * swipeRefreshHeader. bind resolves the four children in order, and the first missing one ends the
 * lookup with a NullPointerException naming its ID.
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

public final class FragmentBuyingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * The field holds a nested binding rather than a View, and is built from the view with ID
   * swipe_refresh_header.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  private FragmentBuyingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout loading,
      @NonNull SwipeToLoadLayout swipeLayout, @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.loading = loading;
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
  public static FragmentBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is loading, swipeLayout, swipe_refresh_header, swipe_target. For example, if loading
      // is present but swipeLayout is missing, the error names swipeLayout and the header is never
      // bound.
      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // The header's binding is built as soon as its view is found, before swipe_target is looked
      // up.
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The caller gets the nested header binding, not the raw header view. The root must be a
      // FrameLayout for the cast to succeed.
      return new FragmentBuyingBinding((FrameLayout) rootView, loading, swipeLayout,
          binding_swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
