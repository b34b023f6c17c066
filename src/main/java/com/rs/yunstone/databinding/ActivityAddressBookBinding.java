/*
 * Gives typed access to the views of the activity_address_book layout, whose root is a
 * FitWindowLinearLayout. The inflate methods create the tree and defer to bind. bind looks up
 * thirteen children by id in a fixed order and builds the binding only when none is absent;
 * otherwise it throws a NullPointerException naming the first absent id. The binding only holds
 * references and does no work on the views.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;

public final class ActivityAddressBookBinding implements ViewBinding {
  /**
   * Typed as FitWindowLinearLayout so getRoot hands callers that class directly, without a cast.
   */
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvCancel;

  /**
   * Held as an ImageView, the same type bind uses for its lookup, so callers must treat it as an
   * image view.
   */
  @NonNull
  public final ImageView tvLabel;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddressBookBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull EditText etTitle,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout inputLayout,
      @NonNull ImageView ivClear, @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvCancel, @NonNull ImageView tvLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.etTitle = etTitle;
    this.flContent = flContent;
    this.inputLayout = inputLayout;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvCancel = tvCancel;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the new root rather than the parent; attaching, if asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated layout must contain every required id, or bind throws before anything is
    // returned; with attachToParent true, the root is already in parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each lookup is typed by the local it is assigned to, so a view with this id but of a
      // different class fails with ClassCastException rather than reaching the null check.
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

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RelativeLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ImageView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this return means all thirteen searches found a view; the cast succeeds only when
      // the layout's root is a FitWindowLinearLayout.
      return new ActivityAddressBookBinding((FitWindowLinearLayout) rootView, btnTitle,
          btnTitleLeft, btnTitleRight, etTitle, flContent, inputLayout, ivClear, titleBar,
          titleBarBg, titleBarTotal, tvCancel, tvLabel, tvTitle);
    }
    // id is the one stored just before the failing lookup; if ivClear is absent, the message names
    // ivClear and the six views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
