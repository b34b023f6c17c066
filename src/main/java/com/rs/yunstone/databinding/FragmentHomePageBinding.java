/*
 * Gives typed, non-null access to the views of the fragment_home_page layout, with one child
 * wrapped in its own nested binding. inflate builds the layout and delegates to bind, which looks
 * up fifteen ids in field order. For swipe_refresh_header, bind finds the view and then binds it
 * with LayoutGoogleHeaderBinding, so callers reach that header through the nested object rather
 * than through a View. The first absent id ends bind with a NullPointerException naming it;
 * otherwise every reference goes to the private constructor and stays fixed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LsMagicIndicator;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapContentHeightViewPager;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower LinearLayout type; bind casts the root to it after
   * all the lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnSearch2;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  /**
   * A FrameLayout here, whereas the same btn_title_right id is a RelativeLayout in
   * fragment_floating_case, so each binding types the field from its own layout.
   */
  @NonNull
  public final FrameLayout btnTitleRight;

  @NonNull
  public final RelativeLayout flCamera;

  @NonNull
  public final RelativeLayout flScan;

  @NonNull
  public final TextView intMsgCount;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LsMagicIndicator magicIndicator;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Holds a binding object, not a view. bind wraps the view found under swipe_refresh_header in
   * LayoutGoogleHeaderBinding and stores the result here.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  /**
   * Shares the swipe_target id with fragment_floating_case, where it is a NestedScrollView; in
   * this layout it is a WrapContentHeightViewPager.
   */
  @NonNull
  public final WrapContentHeightViewPager swipeTarget;

  /**
   * titleBar and titleBarTotal come from the distinct ids title_bar and title_bar_total, and both
   * must be ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ConstraintLayout titleBarTotal;

  @NonNull
  public final View tvLine;

  /**
   * Only bind calls this, once every lookup has succeeded, so no argument is null;
   * swipeRefreshHeader arrives already wrapped.
   */
  private FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearch,
      @NonNull TextView btnSearch2, @NonNull RelativeLayout btnTitleLeft,
      @NonNull FrameLayout btnTitleRight, @NonNull RelativeLayout flCamera,
      @NonNull RelativeLayout flScan, @NonNull TextView intMsgCount, @NonNull ImageView ivTitle,
      @NonNull LsMagicIndicator magicIndicator, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull WrapContentHeightViewPager swipeTarget, @NonNull ConstraintLayout titleBar,
      @NonNull ConstraintLayout titleBarTotal, @NonNull View tvLine) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearch2 = btnSearch2;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.flCamera = flCamera;
    this.flScan = flScan;
    this.intMsgCount = intMsgCount;
    this.ivTitle = ivTitle;
    this.magicIndicator = magicIndicator;
    this.swipeLayout = swipeLayout;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false yields parent-derived layout params while still
    // returning the inflated root for bind. With attach true, inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the first id that was not found.
      // For example, a missing flScan leaves id equal to R.id.flScan.
      id = R.id.btnSearch;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSearch2;
      TextView btnSearch2 = rootView.findViewById(id);
      if (btnSearch2 == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      FrameLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.flCamera;
      RelativeLayout flCamera = rootView.findViewById(id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.flScan;
      RelativeLayout flScan = rootView.findViewById(id);
      if (flScan == null) {
        break missingId;
      }

      id = R.id.intMsgCount;
      TextView intMsgCount = rootView.findViewById(id);
      if (intMsgCount == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      LsMagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      // Found as a plain View first, so a missing header is reported by id like any other view
      // before the nested bind runs.
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // The nested binding receives the header view as its root, and callers reach the header's
      // children through it.
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      WrapContentHeightViewPager swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      ConstraintLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvLine;
      View tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      // The nested binding, not the header view, goes to the constructor. The root cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentHomePageBinding((LinearLayout) rootView, btnSearch, btnSearch2,
          btnTitleLeft, btnTitleRight, flCamera, flScan, intMsgCount, ivTitle, magicIndicator,
          swipeLayout, binding_swipeRefreshHeader, swipeTarget, titleBar, titleBarTotal, tvLine);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry name that the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
