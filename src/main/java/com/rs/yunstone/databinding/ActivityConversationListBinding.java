/*
 * Binds the views of the activity_conversation_list layout to typed, final fields, so the rest of
 * the app reaches them directly. The two inflate methods inflate the layout and pass its root to
 * bind, and bind accepts a root from any other source as well. bind searches thirteen ids in order
 * and turns the included empty area and the refresh header into nested binding objects. The first
 * missing id ends the search with a NullPointerException that names it, and full success builds an
 * immutable instance.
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
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeDismissListView;
import com.rs.yunstone.view.SwipeToLoadLayout;

public final class ActivityConversationListBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type. getRoot hands
   * it out.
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
  public final RelativeLayout btnTitleRightSecond;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * A binding object created by EmptyLayoutBinding.bind from the view at llEmptyArea, not the view
   * itself.
   */
  @NonNull
  public final EmptyLayoutBinding llEmptyArea;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final SwipeDismissListView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after each lookup has returned non-null.
   */
  private ActivityConversationListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull LinearLayout llEmpty, @NonNull EmptyLayoutBinding llEmptyArea,
      @NonNull SwipeToLoadLayout swipeLayout, @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull SwipeDismissListView swipeTarget, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.llEmpty = llEmpty;
    this.llEmptyArea = llEmptyArea;
    this.swipeLayout = swipeLayout;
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
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since passing true would make the inflater return
    // the parent rather than the inflated root. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each search means a break leaves it on the view that failed, and the later
    // views are not searched. For example, with every view present except swipe_refresh_header,
    // the block exits with id equal to R.id.swipe_refresh_header, and swipe_target is never looked
    // up.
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
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llEmptyArea;
      View llEmptyArea = rootView.findViewById(id);
      if (llEmptyArea == null) {
        break missingId;
      }
      // The included view is passed to EmptyLayoutBinding.bind before the next lookup, and
      // swipe_refresh_header gets the same treatment with LayoutGoogleHeaderBinding.
      EmptyLayoutBinding binding_llEmptyArea = EmptyLayoutBinding.bind(llEmptyArea);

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
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      // The lookup is assigned as a SwipeDismissListView, so any other view type at swipe_target
      // throws ClassCastException here instead of causing a break.
      SwipeDismissListView swipeTarget = rootView.findViewById(id);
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

      // Runs only after all thirteen lookups succeed. Casting the root requires the layout's top
      // element to be a LinearLayout.
      return new ActivityConversationListBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, llEmpty, binding_llEmptyArea, swipeLayout,
          binding_swipeRefreshHeader, swipeTarget, titleBar, titleBarBg, titleBarTotal, tvTitle);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
