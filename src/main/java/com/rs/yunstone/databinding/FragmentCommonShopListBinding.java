/*
 * Gives typed access to the views of the fragment_common_shop_list layout, a search and title bar
 * above a swipe-to-load list. The inflate overloads inflate that layout and forward its root to
 * bind. bind checks sixteen IDs in a fixed order and wraps the three included sub-layouts
 * (flProgress, sortHeader and the refresh header) in their own binding objects. It then builds the
 * object through the private constructor. The first missing view stops the lookups and produces a
 * NullPointerException naming that view's resource, so a layout change that drops or renames any
 * of these IDs fails at bind time rather than later at use.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

public final class FragmentCommonShopListBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; the field type requires the layout's top-level element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSearch;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  /**
   * AutoCompleteTextView here, so a layout that declares a plain EditText under etSearchView fails
   * with ClassCastException during lookup.
   */
  @NonNull
  public final AutoCompleteTextView etSearchView;

  /**
   * Nested binding over the include found as flProgress; its inner views are reached through this
   * object.
   */
  @NonNull
  public final HeaderRefreshBinding flProgress;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView icClearEdit;

  /**
   * Nested binding for the include with ID sortHeader, bound through
   * HeaderHomeShopListBinding.bind.
   */
  @NonNull
  public final HeaderHomeShopListBinding sortHeader;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  /**
   * Typed as plain RecyclerView, so only RecyclerView methods are reachable through this field
   * without a cast.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called from bind only after every lookup succeeds, so callers can rely on every
   * field being non-null.
   */
  private FragmentCommonShopListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSearch, @NonNull RelativeLayout btnTitle,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleRight,
      @NonNull RelativeLayout btnTitleRightSecond, @NonNull AutoCompleteTextView etSearchView,
      @NonNull HeaderRefreshBinding flProgress, @NonNull LinearLayout headerContainer,
      @NonNull ImageView icClearEdit, @NonNull HeaderHomeShopListBinding sortHeader,
      @NonNull SwipeToLoadLayout swipeLayout, @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.etSearchView = etSearchView;
    this.flProgress = flProgress;
    this.headerContainer = headerContainer;
    this.icClearEdit = icClearEdit;
    this.sortHeader = sortHeader;
    this.swipeLayout = swipeLayout;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonShopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root rather than parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_common_shop_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCommonShopListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // sixteen lookups run in the order below; for example, if both btn_search and tv_title are
    // missing, btn_search is reported because it is checked first.
    missingId: {
      id = R.id.btn_search;
      RelativeLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_title;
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

      id = R.id.btn_title_right_second;
      RelativeLayout btnTitleRightSecond = rootView.findViewById(id);
      if (btnTitleRightSecond == null) {
        break missingId;
      }

      id = R.id.etSearchView;
      AutoCompleteTextView etSearchView = rootView.findViewById(id);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.flProgress;
      View flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }
      // HeaderRefreshBinding.bind runs before the remaining lookups; an exception from it
      // propagates directly and skips the missing-ID message.
      HeaderRefreshBinding binding_flProgress = HeaderRefreshBinding.bind(flProgress);

      id = R.id.headerContainer;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.icClearEdit;
      ImageView icClearEdit = rootView.findViewById(id);
      if (icClearEdit == null) {
        break missingId;
      }

      id = R.id.sortHeader;
      View sortHeader = rootView.findViewById(id);
      if (sortHeader == null) {
        break missingId;
      }
      // Same delegation for the sort header include; the found view becomes the root of the nested
      // binding.
      HeaderHomeShopListBinding binding_sortHeader = HeaderHomeShopListBinding.bind(sortHeader);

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
      // The refresh header include is bound the same way; this class has no separate footer
      // include.
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      RecyclerView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all sixteen lookups succeed, so a root
      // of another type throws ClassCastException instead of the missing-view error.
      return new FragmentCommonShopListBinding((LinearLayout) rootView, btnSearch, btnTitle,
          btnTitleLeft, btnTitleRight, btnTitleRightSecond, etSearchView, binding_flProgress,
          headerContainer, icClearEdit, binding_sortHeader, swipeLayout, binding_swipeRefreshHeader,
          swipeTarget, titleBar, titleBarTotal, tvTitle);
    }
    // Reached only through break; getResourceName converts the stored numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
