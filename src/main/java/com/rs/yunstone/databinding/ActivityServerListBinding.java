/*
 * Binds the activity_server_list layout, whose root must be a LinearLayout, to one public field
 * per required view. The inflate overloads create the tree and route its root through bind. bind
 * checks the nine ids in declaration order and builds the object only when every view exists;
 * otherwise it throws, naming the first id not found. Since nothing here keeps state beyond the
 * final fields, a binding is tied to the single view tree it was bound from.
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
import com.rs.yunstone.view.WrapRecyclerView;

/**
 * Each field refers to a view inside the tree passed to bind; a new tree needs a new bind call.
 */
public final class ActivityServerListBinding implements ViewBinding {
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
   * A custom list view type; the lookup fails with ClassCastException if the view under this id is
   * a plain RecyclerView of another class.
   */
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvTitle;

  private ActivityServerListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull WrapRecyclerView recyclerView, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.recyclerView = recyclerView;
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
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false for the inflater so the returned view is the layout root,
    // not the parent; the optional attach happens next.
    View root = inflater.inflate(R.layout.activity_server_list, parent, false);
    // When true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this order; the first null jumps past the return with id set to the failing
    // resource.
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

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Casting to LinearLayout here means a layout whose root changed type fails only after all
      // lookups pass.
      return new ActivityServerListBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, recyclerView, titleBar, titleBarBg, titleBarTotal,
          tvTitle);
    }
    // Example: if btn_title_right_second is missing, btn_title, btn_title_left and btn_title_right
    // were found, and the exception text ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
