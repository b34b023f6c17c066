/*
 * Binds the activity_setting layout, whose root is a FrameLayout, to public fields for the
 * settings rows, title bar and switch image. inflate creates the tree and passes its root to bind.
 * bind fills each field by id lookup, stopping at the first missing view and throwing with that
 * view's resource name. One field, flContentView, is not looked up at all: it is the root itself,
 * so it and getRoot() always return the same object.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

/**
 * Built only by bind; fields never change after construction.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  /**
   * Same object as rootView, so this field cannot be missing independently of the root.
   */
  @NonNull
  public final FrameLayout flContentView;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llChooseCountry;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * Like every other field here it is required; bind throws if the layout lacks it.
   */
  @NonNull
  public final LinearLayout llItemForLoggedIn;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llModifyPassword;

  @NonNull
  public final LinearLayout llPersonalData;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvPersonalizedRecommendations;

  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull FrameLayout flContentView,
      @NonNull ImageView ivSwitch, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llChooseCountry, @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llItemForLoggedIn,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llModifyPassword,
      @NonNull LinearLayout llPersonalData, @NonNull LinearLayout llStar,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvPersonalizedRecommendations) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.flContentView = flContentView;
    this.ivSwitch = ivSwitch;
    this.llAboutUs = llAboutUs;
    this.llChooseCountry = llChooseCountry;
    this.llClearCache = llClearCache;
    this.llFeedback = llFeedback;
    this.llItemForLoggedIn = llItemForLoggedIn;
    this.llLogout = llLogout;
    this.llModifyPassword = llModifyPassword;
    this.llPersonalData = llPersonalData;
    this.llStar = llStar;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvPersonalizedRecommendations = tvPersonalizedRecommendations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; layout params from a container are therefore not
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater is told not to attach so the layout
    // root comes back for bind.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block turns each null lookup into a jump to the throw below; id always holds the
    // most recent id tried.
    missingId: {
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      // No lookup and no id update: the root is cast directly, so a non-FrameLayout root throws
      // ClassCastException here, after btn_title_left was found but before the remaining lookups
      // run.
      FrameLayout flContentView = (FrameLayout) rootView;

      id = R.id.ivSwitch;
      // The generic lookup is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the missing-view path.
      ImageView ivSwitch = rootView.findViewById(id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = rootView.findViewById(id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llChooseCountry;
      LinearLayout llChooseCountry = rootView.findViewById(id);
      if (llChooseCountry == null) {
        break missingId;
      }

      id = R.id.llClearCache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llItemForLoggedIn;
      LinearLayout llItemForLoggedIn = rootView.findViewById(id);
      if (llItemForLoggedIn == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llModifyPassword;
      LinearLayout llModifyPassword = rootView.findViewById(id);
      if (llModifyPassword == null) {
        break missingId;
      }

      id = R.id.llPersonalData;
      LinearLayout llPersonalData = rootView.findViewById(id);
      if (llPersonalData == null) {
        break missingId;
      }

      id = R.id.llStar;
      LinearLayout llStar = rootView.findViewById(id);
      if (llStar == null) {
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

      id = R.id.tvPersonalizedRecommendations;
      TextView tvPersonalizedRecommendations = rootView.findViewById(id);
      if (tvPersonalizedRecommendations == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as flContentView, so both name
      // one view.
      return new ActivitySettingBinding((FrameLayout) rootView, btnTitleLeft, flContentView,
          ivSwitch, llAboutUs, llChooseCountry, llClearCache, llFeedback, llItemForLoggedIn,
          llLogout, llModifyPassword, llPersonalData, llStar, titleBar, titleBarTotal,
          tvPersonalizedRecommendations);
    }
    // Example: if llClearCache is absent, btn_title_left, ivSwitch, llAboutUs and llChooseCountry
    // were found, and the message ends with llClearCache's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
