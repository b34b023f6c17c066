/*
 * Binds the fragment_case layout to typed fields so callers use each required child directly
 * rather than searching for it. inflate turns the layout resource into a view tree and passes the
 * root to bind. bind resolves every required id in a fixed order and then calls the private
 * constructor, or throws naming the first id it could not find. The load-more footer and refresh
 * header are stored as their own nested binding objects, and the root must be a LinearLayout. All
 * fields are final, so a binding never changes once built.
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
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.PreloadListView;
import com.rs.yunstone.view.SwipeToLoadLayout;

public final class FragmentCaseBinding implements ViewBinding {
  /**
   * Not public like the child fields; reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleArea;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final AutoCompleteTextView etSearchView;

  @NonNull
  public final ImageView icClearEdit;

  /**
   * Its type is LinearLayout. The layout must declare a LinearLayout, or a subclass, under this
   * id, or the implicit cast of findViewById's result in bind fails.
   */
  @NonNull
  public final LinearLayout ivEmpty;

  @NonNull
  public final LinearLayout llTypeLayout;

  @NonNull
  public final LinearLayout loading;

  /**
   * Declared as a plain View, so any widget type under the shadow id satisfies bind.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Holds the binding that LayoutClassicFooterBinding.bind builds from the view under
   * swipe_load_more_footer, not the view itself. The header field below is built the same way.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final PreloadListView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvDecorateStyle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpace;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   * Nothing is validated here.
   */
  private FragmentCaseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnTitle,
      @NonNull RelativeLayout btnTitleArea, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull AutoCompleteTextView etSearchView,
      @NonNull ImageView icClearEdit, @NonNull LinearLayout ivEmpty,
      @NonNull LinearLayout llTypeLayout, @NonNull LinearLayout loading, @NonNull View shadow,
      @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull PreloadListView swipeTarget, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvClassify, @NonNull TextView tvDecorateStyle, @NonNull TextView tvPrice,
      @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleArea = btnTitleArea;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.etSearchView = etSearchView;
    this.icClearEdit = icClearEdit;
    this.ivEmpty = ivEmpty;
    this.llTypeLayout = llTypeLayout;
    this.loading = loading;
    this.shadow = shadow;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvClassify = tvClassify;
    this.tvDecorateStyle = tvDecorateStyle;
    this.tvPrice = tvPrice;
    this.tvSpace = tvSpace;
  }

  /**
   * Always the same LinearLayout instance that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, even when attachToParent is true. The given parent is
   * still used to generate the root's layout params, and the root is then added by hand below.
   */
  @NonNull
  public static FragmentCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_case, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching happens before bind. A missing id therefore throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Each id is looked up under rootView, including rootView itself, in the order below. Only the
   * first missing id in that order is reported, however many are absent.
   */
  @NonNull
  public static FragmentCaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btn_title;
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.btn_title_area;
      RelativeLayout btnTitleArea = rootView.findViewById(id);
      if (btnTitleArea == null) {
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

      id = R.id.etSearchView;
      AutoCompleteTextView etSearchView = rootView.findViewById(id);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.icClearEdit;
      ImageView icClearEdit = rootView.findViewById(id);
      if (icClearEdit == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      LinearLayout ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Example: if llTypeLayout is absent, the first seven lookups succeed. The break runs with
      // id equal to R.id.llTypeLayout, and the message ends in id/llTypeLayout.
      id = R.id.llTypeLayout;
      LinearLayout llTypeLayout = rootView.findViewById(id);
      if (llTypeLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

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
      // Converted to its nested binding before the remaining lookups run. An exception from that
      // bind propagates straight out of this method instead of reaching the missingId path.
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      PreloadListView swipeTarget = rootView.findViewById(id);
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

      id = R.id.tvClassify;
      TextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvDecorateStyle;
      TextView tvDecorateStyle = rootView.findViewById(id);
      if (tvDecorateStyle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. A root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new FragmentCaseBinding((LinearLayout) rootView, btnTitle, btnTitleArea, btnTitleLeft,
          btnTitleRight, etSearchView, icClearEdit, ivEmpty, llTypeLayout, loading, shadow,
          swipeLayout, binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget,
          titleBar, titleBarBg, titleBarTotal, tvClassify, tvDecorateStyle, tvPrice, tvSpace);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, and no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
