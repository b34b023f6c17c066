/*
 * Binds the activity_select_stone_type_with_image layout to typed, non-null view references.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each required view by id in a fixed order and either returns a binding holding all of them or
 * throws on the first one absent. Callers read the public final fields; getRoot returns the
 * LinearLayout that must be the layout's root for bind's cast to work.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.ClearEditText;
import com.rs.yunstone.view.SwipeToLoadLayout;

/**
 * Instances come only from bind because the constructor is private, so every field is set exactly
 * once.
 */
public final class ActivitySelectStoneTypeWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddStoneType;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final LinearLayout ivEmpty;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * The included header is exposed through its own binding rather than as a raw view, so its inner
   * views are reached via this object.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvSure;

  private ActivitySelectStoneTypeWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddStoneType, @NonNull RelativeLayout btnTitleLeft,
      @NonNull ClearEditText etSearch, @NonNull LinearLayout ivEmpty,
      @NonNull RecyclerView rvSelected, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.btnAddStoneType = btnAddStoneType;
    this.btnTitleLeft = btnTitleLeft;
    this.etSearch = etSearch;
    this.ivEmpty = ivEmpty;
    this.rvSelected = rvSelected;
    this.swipeLayout = swipeLayout;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBarTotal = titleBarTotal;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStoneTypeWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left detached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStoneTypeWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is always done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_select_stone_type_with_image, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStoneTypeWithImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight out of this block to the error path with id still naming
    // the absent view; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.btnAddStoneType;
      Button btnAddStoneType = rootView.findViewById(id);
      if (btnAddStoneType == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ClearEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      LinearLayout ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvSelected;
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      // Typed as plain View because it is only passed on to the header binding below.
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

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new ActivitySelectStoneTypeWithImageBinding((LinearLayout) rootView, btnAddStoneType,
          btnTitleLeft, etSearch, ivEmpty, rvSelected, swipeLayout, binding_swipeRefreshHeader,
          swipeTarget, titleBarTotal, tvSure);
    }
    // Reached only through a break, so id is the first missing view in lookup order; if etSearch
    // is absent, the two earlier lookups succeeded and the message carries a name of the form
    // package:id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
