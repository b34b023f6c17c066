/*
 * Binds the pick-location fragment layout to typed references for its root CoordinatorLayout and
 * four child views: llMoving, mapView, recyclerView and tvEmpty. Either inflate overload builds
 * the tree from R.layout.fragment_pick_location and passes the root to bind. bind looks up each
 * child once and stores it in a final field. Callers keep the returned object and reach the views
 * through its fields, with no further lookups.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.rs.yunstone.R;
import com.rs.yunstone.view.WrapRecyclerView;

public final class FragmentPickLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout llMoving;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPickLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout llMoving, @NonNull TextureMapView mapView,
      @NonNull WrapRecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llMoving = llMoving;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters, and inflate returns the
    // layout's own root rather than the parent; attaching, when requested, is done separately by
    // addView.
    View root = inflater.inflate(R.layout.fragment_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being looked up, so after a break it names the first
    // missing view; lookups run llMoving, mapView, recyclerView, tvEmpty.
    missingId: {
      id = R.id.llMoving;
      LinearLayout llMoving = rootView.findViewById(id);
      if (llMoving == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentPickLocationBinding((CoordinatorLayout) rootView, llMoving, mapView,
          recyclerView, tvEmpty);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, e.g. a
    // missing tvEmpty is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
