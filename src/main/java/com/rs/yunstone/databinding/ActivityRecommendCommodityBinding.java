/*
 * Turns the activity_recommend_commodity layout into one object whose fields point at its views: a
 * title bar, a search box with a clear icon, an empty-state area and a swipe-to-load list with a
 * header and a footer. Callers either inflate the layout here or pass in an already inflated root
 * to bind. bind looks up every required view and stops at the first one it cannot find. The
 * binding object is only built once all of them are found, and the root is reached through
 * getRoot.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

/**
 * Binding class for layout com.rs.yunstone:layout/activity_recommend_commodity.
*/
public final class ActivityRecommendCommodityBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out only through getRoot, whose return type is
   * narrowed to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * This field and the two swipe header and footer fields hold nested binding objects for included
   * layouts, not views; reach the included view itself through that binding's getRoot.
   */
  @NonNull
  public final EmptyLayoutBinding llEmptyArea;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final WrapRecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to make an instance, and it calls this only after every
   * lookup has returned a view; no field is ever null.
   */
  private ActivityRecommendCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull EditText etSearch, @NonNull ImageView ivClean,
      @NonNull LinearLayout llEmpty, @NonNull EmptyLayoutBinding llEmptyArea,
      @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader, @NonNull WrapRecyclerView swipeTarget,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.llEmpty = llEmpty;
    this.llEmptyArea = llEmptyArea;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from XML have no effect until a parent or window supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // left to addView below. Precondition: attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recommend_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendCommodityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that was not
    // found. Because lookups run in this fixed order, only the first missing view is reported when
    // several are absent.
    missingId: {
      id = R.id.btn_title;
      // findViewById infers the field's type, so a view with this id but of another class fails
      // with ClassCastException, not with the missing-view error below.
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      RelativeLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClean;
      ImageView ivClean = rootView.findViewById(id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llEmptyArea;
      // Looked up as a plain View because it is the root of an included layout;
      // EmptyLayoutBinding.bind then checks that layout's own views and can throw its own
      // missing-view error.
      View llEmptyArea = rootView.findViewById(id);
      if (llEmptyArea == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_llEmptyArea = EmptyLayoutBinding.bind(llEmptyArea);

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      WrapRecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      ImageView titleBarBg = rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityRecommendCommodityBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, etSearch, ivClean, llEmpty, binding_llEmptyArea, swipeLayout,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, titleBar,
          titleBarBg, titleBarTotal, tvLabel, tvTitle);
    }
    // Reached only through a break. Example: if ivClean is absent, the first five lookups succeed,
    // id is left at R.id.ivClean, and the message reads "Missing required view with ID:
    // com.rs.yunstone:id/ivClean".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
