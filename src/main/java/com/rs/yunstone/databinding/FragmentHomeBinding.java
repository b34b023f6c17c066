/*
 * Gives typed, non-null access to the views of the fragment_home layout under its
 * FitWindowFrameLayout root. The inflate overloads build the layout and delegate to bind, which
 * searches the root's subtree for seven ids in field order. bind reports the first missing id by
 * resource name in a NullPointerException and otherwise returns a binding holding all seven views.
 * Instances are immutable holders of view references.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;
import com.rs.yunstone.view.ScrollDisableViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FitWindowFrameLayout rootView;

  /**
   * bind assigns the view under the fab id to the Material FloatingActionButton type, so a widget
   * of another class there fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout llNavDiscovery;

  @NonNull
  public final LinearLayout llNavHome;

  @NonNull
  public final LinearLayout llNavMine;

  @NonNull
  public final LinearLayout llNavShoppingCart;

  /**
   * Camel-case form of the layout id tv_mini_msg, which is the id bind looks up.
   */
  @NonNull
  public final TextView tvMiniMsg;

  /**
   * Typed as the project's ScrollDisableViewPager; bind assigns whatever view carries vpContainer
   * to that type.
   */
  @NonNull
  public final ScrollDisableViewPager vpContainer;

  private FragmentHomeBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout llNavDiscovery,
      @NonNull LinearLayout llNavHome, @NonNull LinearLayout llNavMine,
      @NonNull LinearLayout llNavShoppingCart, @NonNull TextView tvMiniMsg,
      @NonNull ScrollDisableViewPager vpContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.llNavDiscovery = llNavDiscovery;
    this.llNavHome = llNavHome;
    this.llNavMine = llNavMine;
    this.llNavShoppingCart = llNavShoppingCart;
    this.tvMiniMsg = tvMiniMsg;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the inflated root that bind needs; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is written before each lookup so a break leaves the failing id in it for the message
      // below.
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.llNavDiscovery;
      LinearLayout llNavDiscovery = rootView.findViewById(id);
      if (llNavDiscovery == null) {
        break missingId;
      }

      id = R.id.llNavHome;
      LinearLayout llNavHome = rootView.findViewById(id);
      if (llNavHome == null) {
        break missingId;
      }

      id = R.id.llNavMine;
      LinearLayout llNavMine = rootView.findViewById(id);
      if (llNavMine == null) {
        break missingId;
      }

      id = R.id.llNavShoppingCart;
      LinearLayout llNavShoppingCart = rootView.findViewById(id);
      if (llNavShoppingCart == null) {
        break missingId;
      }

      id = R.id.tv_mini_msg;
      TextView tvMiniMsg = rootView.findViewById(id);
      if (tvMiniMsg == null) {
        break missingId;
      }

      id = R.id.vpContainer;
      ScrollDisableViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // FitWindowFrameLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new FragmentHomeBinding((FitWindowFrameLayout) rootView, fab, llNavDiscovery,
          llNavHome, llNavMine, llNavShoppingCart, tvMiniMsg, vpContainer);
    }
    // Reached only through a break; the message carries the full package:id/entry name of the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
