/*
 * Binds the activity_task_center layout, whose root is a LinearLayout, to typed fields for title
 * bar views, a SwipeToLoadLayout, a RecyclerView and three views bound through nested binding
 * classes. For those three, the fields hold bindings built by the classes' own bind methods
 * instead of plain views. inflate builds the tree and calls bind. bind resolves fourteen children
 * in order, wrapping each nested one right after finding it, and throws naming the first absent
 * id.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  /**
   * Holds a nested binding for the view found under llEmpty, not the view itself; that view is
   * reached through the binding's getRoot.
   */
  @NonNull
  public final EmptyLayoutBinding llEmpty;

  @NonNull
  public final LinearLayout llEmptyArea;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Like llEmpty, this is a nested binding over the view with id swipe_load_more_footer.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the nested bindings already built, so construction cannot fail on them.
   */
  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull EmptyLayoutBinding llEmpty, @NonNull LinearLayout llEmptyArea,
      @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.llEmpty = llEmpty;
    this.llEmptyArea = llEmptyArea;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout, not the parent, comes back for bind; the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.llEmpty;
      // Looked up as a plain View, since only the nested binding below needs its concrete type.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never sees null. Any exception it
      // throws is not caught here and propagates out of this bind.
      EmptyLayoutBinding binding_llEmpty = EmptyLayoutBinding.bind(llEmpty);

      id = R.id.llEmptyArea;
      LinearLayout llEmptyArea = rootView.findViewById(id);
      if (llEmptyArea == null) {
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
      // Same pattern as llEmpty: find the view, null-check it, then wrap it in the footer binding
      // before continuing the lookups.
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // The header is wrapped the same way; the order of lookups matters only for which missing id
      // is reported first.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fields for nested layouts receive the bindings built above, not the raw views found.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, binding_llEmpty, llEmptyArea, swipeLayout,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, titleBar,
          titleBarBg, titleBarTotal, tvTitle);
    }
    // id is the last one assigned before the break, e.g. swipe_target when every earlier lookup
    // succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
