/*
 * Gives typed access to the views of the fragment_combo_list layout, so callers need no lookups by
 * ID. Both inflate overloads inflate that layout and pass its root to bind. bind finds each
 * required view under the root in a fixed order, wraps the three included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. If any required view is
 * absent, bind stops at the first one and throws NullPointerException naming its resource. The
 * fields are final, and getRoot returns the view that was bound.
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
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

public final class FragmentComboListBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, stored as LinearLayout because bind casts the root to that type
   * when it builds the object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final FrameLayout btnTitleRight;

  /**
   * Nested binding for the included empty-state layout; views inside that include are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextView intMsgCount;

  @NonNull
  public final ImageView ivTitleItem;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Footer and header below are also nested bindings, built by passing each found include root to
   * its own bind method.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  /**
   * Typed as WrapRecyclerView, so a layout that declares a different class under swipe_target
   * fails at lookup with ClassCastException.
   */
  @NonNull
  public final WrapRecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every argument is non-null
   * when it arrives.
   */
  private FragmentComboListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnTitle,
      @NonNull RelativeLayout btnTitleLeft, @NonNull FrameLayout btnTitleRight,
      @NonNull EmptyLayoutBinding emptyLayout, @NonNull TextView intMsgCount,
      @NonNull ImageView ivTitleItem, @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader, @NonNull WrapRecyclerView swipeTarget,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.emptyLayout = emptyLayout;
    this.intMsgCount = intMsgCount;
    this.ivTitleItem = ivTitleItem;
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
  public static FragmentComboListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComboListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; parent is still passed so the inflater can build matching layout params, and
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_combo_list, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentComboListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // The check order decides which ID gets reported: if swipe_target and tv_title are both
    // missing, the message names swipe_target because it is checked first.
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
      FrameLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs only once the include root is found; any exception thrown inside
      // EmptyLayoutBinding.bind leaves this method directly and never reaches the missing-ID
      // message below.
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.intMsgCount;
      TextView intMsgCount = rootView.findViewById(id);
      if (intMsgCount == null) {
        break missingId;
      }

      id = R.id.iv_title_item;
      ImageView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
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
      // Same pattern as the empty layout: the found view is bound by LayoutClassicFooterBinding
      // before the next lookup.
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      LayoutGoogleHeaderBinding binding_swipeRefreshHeader = LayoutGoogleHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      WrapRecyclerView swipeTarget = rootView.findViewById(id);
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

      // The LinearLayout cast happens only here, after all fourteen lookups succeed, so a root of
      // another type with every ID present throws ClassCastException rather than the missing-view
      // error.
      return new FragmentComboListBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, binding_emptyLayout, intMsgCount, ivTitleItem, swipeLayout,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, titleBar, titleBarBg,
          titleBarTotal, tvTitle);
    }
    // Reached only by break; getResourceName turns the numeric ID into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the @NonNull contract on the fields: an absent view is treated as
    // a null required reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
