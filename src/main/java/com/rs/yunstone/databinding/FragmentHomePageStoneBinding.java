/*
 * Binds the fragment_home_page_stone layout, which has twelve required parts: five LinearLayouts,
 * two ImageViews, two TextViews, a SwipeToLoadLayout, a nested header binding and a RecyclerView.
 * inflate builds the view tree, and bind resolves the twelve parts in a fixed order and fails fast
 * on the first absent one. The private constructor only stores them in final fields, so the
 * references never change after bind returns.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

public final class FragmentHomePageStoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flProgress;

  @NonNull
  public final ImageView ivColors;

  @NonNull
  public final ImageView ivTypes;

  @NonNull
  public final LinearLayout llColors;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTypes;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Holds the LayoutGoogleHeaderBinding made from the swipe_refresh_header view, not that view
   * itself.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TextView tvColors;

  @NonNull
  public final TextView tvTypes;

  /**
   * Parameters come in the same order bind looks the views up, and each is stored unchanged in its
   * final field.
   */
  private FragmentHomePageStoneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout flProgress, @NonNull ImageView ivColors, @NonNull ImageView ivTypes,
      @NonNull LinearLayout llColors, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTypes, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull TextView tvColors, @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.ivColors = ivColors;
    this.ivTypes = ivTypes;
    this.llColors = llColors;
    this.llEmpty = llEmpty;
    this.llTop = llTop;
    this.llTypes = llTypes;
    this.swipeLayout = swipeLayout;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.tvColors = tvColors;
    this.tvTypes = tvTypes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageStoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are made for the root, so its layout_ attributes take no
    // effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root. The parent, if any, only
    // lends LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_page_stone, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageStoneBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one that failed.
    int id;
    // Views are checked in this order, and the first absent one ends the search, so only it is
    // reported. For example, if ivTypes and tvTypes are both absent, the error names ivTypes.
    missingId: {
      id = R.id.flProgress;
      // findViewById is generic, so this assignment casts. A view with this id but another class
      // throws ClassCastException instead of breaking out.
      LinearLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivColors;
      ImageView ivColors = rootView.findViewById(id);
      if (ivColors == null) {
        break missingId;
      }

      id = R.id.ivTypes;
      ImageView ivTypes = rootView.findViewById(id);
      if (ivTypes == null) {
        break missingId;
      }

      id = R.id.llColors;
      LinearLayout llColors = rootView.findViewById(id);
      if (llColors == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTypes;
      LinearLayout llTypes = rootView.findViewById(id);
      if (llTypes == null) {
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
      // The nested header binding is made before swipe_target, tvColors and tvTypes are checked,
      // so it is built even when a later check fails.
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tvColors;
      TextView tvColors = rootView.findViewById(id);
      if (tvColors == null) {
        break missingId;
      }

      id = R.id.tvTypes;
      TextView tvTypes = rootView.findViewById(id);
      if (tvTypes == null) {
        break missingId;
      }

      // Needs the root itself to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new FragmentHomePageStoneBinding((FrameLayout) rootView, flProgress, ivColors, ivTypes,
          llColors, llEmpty, llTop, llTypes, swipeLayout, binding_swipeRefreshHeader, swipeTarget,
          tvColors, tvTypes);
    }
    // For example, if llEmpty is absent, id is R.id.llEmpty, and the message is the fixed prefix
    // followed by the full resource name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
