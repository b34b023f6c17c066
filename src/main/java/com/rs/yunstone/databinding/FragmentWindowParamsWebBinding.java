/*
 * Binds the fragment_window_params_web layout to typed references for its LinearLayout root and
 * eight descendants: four title buttons, a FitWindowFrameLayout, two title-bar RelativeLayouts and
 * a background ImageView. The inflate overloads build the tree from the layout resource and pass
 * the root to bind. bind resolves every child in declaration order and fails on the first one
 * missing. Callers then reach the views only through the final fields, with no later lookups.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;

public final class FragmentWindowParamsWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four title-button fields are all RelativeLayout, so they are distinguished only by their
   * IDs, btn_title, btn_title_left, btn_title_right and btn_title_right_second.
   */
  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  /**
   * flParent is the only child typed as FitWindowFrameLayout, so its view under R.id.fl_parent
   * must be that class.
   */
  @NonNull
  public final FitWindowFrameLayout flParent;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  private FragmentWindowParamsWebBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull FitWindowFrameLayout flParent, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.flParent = flParent;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWindowParamsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWindowParamsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is left to the explicit
    // addView so that bind always receives the inflated LinearLayout.
    View root = inflater.inflate(R.layout.fragment_window_params_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWindowParamsWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Layout IDs are snake_case and map to camelCase fields, e.g. R.id.title_bar_bg to titleBarBg.
    // If title_bar were absent, the five earlier lookups succeed, id is left at R.id.title_bar,
    // and the exception names title_bar.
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

      id = R.id.fl_parent;
      // findViewById returns the declared type without checking, so a fl_parent view of a
      // different class fails with ClassCastException at this assignment.
      FitWindowFrameLayout flParent = rootView.findViewById(id);
      if (flParent == null) {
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

      // The cast requires the layout root to be a LinearLayout; the eight children were already
      // checked for null, so a ClassCastException here means the root type changed.
      return new FragmentWindowParamsWebBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, flParent, titleBar, titleBarBg, titleBarTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
