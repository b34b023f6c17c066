/*
 * Binds the views of the activity_comment_list layout to typed, final fields so callers can use
 * them without any further lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up thirteen ids in a fixed order, and it wraps two of the found views in their own binding
 * classes. When all the lookups succeed, it hands everything to the private constructor. After
 * that the instance never changes.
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

public final class ActivityCommentListBinding implements ViewBinding {
  /**
   * This field is private and typed as LinearLayout because bind casts the root to that type.
   * getRoot is the only way to read it.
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
   * Holds the object that EmptyLayoutBinding.bind built from the view at llEmptyArea, not the bare
   * view.
   */
  @NonNull
  public final EmptyLayoutBinding llEmptyArea;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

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

  private ActivityCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull LinearLayout llEmpty, @NonNull EmptyLayoutBinding llEmptyArea,
      @NonNull SwipeToLoadLayout swipeLayout, @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull RelativeLayout titleBar,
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
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but the inflater never attaches the view.
    // If it did, it would return the parent instead of the inflated root that bind needs. The
    // addView call attaches it instead, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its search, so after a break id names exactly the view that failed,
    // and no later view is looked up. For example, if btn_title and btn_title_left exist but
    // btn_title_right does not, the block ends with id equal to R.id.btn_title_right.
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
      // The found view goes to EmptyLayoutBinding.bind, so the field holds a binding rather than a
      // View. The refresh header below is handled the same way.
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
      // findViewById casts to the declared type, so a view at swipe_target that is not a
      // RecyclerView throws ClassCastException here instead of breaking out.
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

      // Reached only when all thirteen lookups returned non-null. If the root is not a
      // LinearLayout, this cast throws ClassCastException.
      return new ActivityCommentListBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, llEmpty, binding_llEmptyArea, swipeLayout,
          binding_swipeRefreshHeader, swipeTarget, titleBar, titleBarBg, titleBarTotal, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
