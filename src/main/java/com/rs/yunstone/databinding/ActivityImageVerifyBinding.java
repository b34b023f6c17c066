/*
 * Wraps the view tree of the activity_image_verify layout: a FitWindowLinearLayout root and eight
 * required child views, one of them a Slider. Both inflate overloads inflate that layout detached,
 * optionally add it to a parent, then hand the root to bind. bind resolves each child by id in a
 * fixed order. It builds the object only if all eight are found, and otherwise throws a
 * NullPointerException naming the first id that was not found. The fields are final and set once
 * by the private constructor, which only bind calls.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;
import com.rs.yunstone.view.Slider;

public final class ActivityImageVerifyBinding implements ViewBinding {
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSlider;

  /**
   * Typed as Slider, so bind casts the view with id slider to that class. A layout that declares
   * another class there fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  private ActivityImageVerifyBinding(@NonNull FitWindowLinearLayout rootView, @NonNull ImageView bg,
      @NonNull RelativeLayout btnTitleLeft, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivSlider, @NonNull Slider slider, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal) {
    // Stores the views without checks. bind has already rejected every null, so each field is
    // non-null once built.
    this.rootView = rootView;
    this.bg = bg;
    this.btnTitleLeft = btnTitleLeft;
    this.ivRefresh = ivRefresh;
    this.ivSlider = ivSlider;
    this.slider = slider;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. addView below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageVerifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the failing view. For example, with bg
      // present but ivRefresh absent, id holds R.id.ivRefresh when control leaves the block.
      id = R.id.bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = (RelativeLayout) rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivSlider;
      ImageView ivSlider = (ImageView) rootView.findViewById(id);
      if (ivSlider == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so a Slider anywhere in the tree with
      // this id satisfies the check.
      id = R.id.slider;
      Slider slider = (Slider) rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      ImageView titleBarBg = (ImageView) rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = (RelativeLayout) rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      return new ActivityImageVerifyBinding((FitWindowLinearLayout) rootView, bg, btnTitleLeft,
          ivRefresh, ivSlider, slider, titleBar, titleBarBg, titleBarTotal);
    }
    // Only reached by a break, so id always names a view that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
