/*
 * Gives typed, non-null access to the views of the R.layout.activity_collections layout. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up ten ids in a fixed
 * order and stops at the first one that is missing, reporting it by name. Otherwise it builds the
 * instance through the private constructor. The root is only cast after every lookup has passed.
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

import com.google.android.material.tabs.TabLayout;
import com.rs.yunstone.R;
import com.rs.yunstone.view.RequestTouchViewPager;

/**
 * Instances can only come from bind, because the constructor is private, and each one belongs to a
 * single inflated view tree.
 */
public final class ActivityCollectionsBinding implements ViewBinding {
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
  public final TabLayout tab;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RequestTouchViewPager vpCollections;

  private ActivityCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull TabLayout tab, @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvTitle,
      @NonNull RequestTouchViewPager vpCollections) {
    // The constructor only stores the references; bind has already done all the null checks.
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.tab = tab;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvTitle = tvTitle;
    this.vpCollections = vpCollections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to and no parent to supply LayoutParams for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the explicit
    // addView does the attaching. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still names the lookup
    // that failed.
    int id;
    missingId: {
      // Setting id before each lookup means the first missing id in this order is the one
      // reported. For example, if tab and vpCollections are both absent, the fifth step breaks
      // with id equal to R.id.tab.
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

      id = R.id.tab;
      // The declared type of the local fixes the cast applied to findViewById's generic result, so
      // a view with this id that is not a TabLayout throws ClassCastException instead of taking
      // the null path.
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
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

      id = R.id.vpCollections;
      RequestTouchViewPager vpCollections = rootView.findViewById(id);
      if (vpCollections == null) {
        break missingId;
      }

      // Unlike the other two bindings, this one keeps no separate content-view field. The root is
      // cast only here, after all ten lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once every id has been found.
      return new ActivityCollectionsBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, tab, titleBar, titleBarBg, titleBarTotal, tvTitle,
          vpCollections);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // exception means no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
