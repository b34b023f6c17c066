/*
 * Wraps the views of the fragment_cart layout so callers reach each required child through a typed
 * public field instead of calling findViewById themselves. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up each required id in a
 * fixed order and then either constructs the binding or throws, naming the first id it could not
 * find. The load-more footer and the refresh header are held as nested binding objects rather than
 * plain views. All fields are final, so a binding never changes after bind returns, and the root
 * must be a LinearLayout.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentCartBinding implements ViewBinding {
  /**
   * Unlike the child fields, the root is not public and is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final FrameLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final FrameLayout flSettle;

  @NonNull
  public final ImageView ivTitleItem;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Nested binding built by LayoutClassicFooterBinding.bind from the view found under
   * swipe_load_more_footer, so this field holds that binding object rather than the footer view
   * itself.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  /**
   * Nested binding built the same way from the view found under swipe_refresh_header.
   */
  @NonNull
  public final LayoutGoogleHeaderBinding swipeRefreshHeader;

  @NonNull
  public final WrapRecyclerView swipeTarget;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvAmountChecked;

  @NonNull
  public final TextView tvAreaChecked;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, directly or through inflate. bind has already
   * checked every argument for null, and the constructor itself checks nothing.
   */
  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnTitle,
      @NonNull RelativeLayout btnTitleLeft, @NonNull FrameLayout btnTitleRight,
      @NonNull RelativeLayout btnTitleRightSecond, @NonNull CheckBox cbCheckAll,
      @NonNull FrameLayout flSettle, @NonNull ImageView ivTitleItem,
      @NonNull SwipeToLoadLayout swipeLayout,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutGoogleHeaderBinding swipeRefreshHeader,
      @NonNull WrapRecyclerView swipeTarget, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvAmountChecked, @NonNull TextView tvAreaChecked,
      @NonNull TextView tvMsgNum, @NonNull TextView tvOption, @NonNull TextView tvShare,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.cbCheckAll = cbCheckAll;
    this.flSettle = flSettle;
    this.ivTitleItem = ivTitleItem;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvAmountChecked = tvAmountChecked;
    this.tvAreaChecked = tvAreaChecked;
    this.tvMsgNum = tvMsgNum;
    this.tvOption = tvOption;
    this.tvShare = tvShare;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance on every call, and its static type is LinearLayout because bind
   * casts the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. The returned root has no parent yet, and with a null
   * parent the inflater does not derive layout params for the XML root from any container.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching and then adds the root by hand. Passing
   * parent to the inflater still lets it build the root's layout params from that parent.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // A non-null parent is needed whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. So if an id is missing, the root may already sit inside
    // parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its descendants. A binding is returned only when
   * every one of the lookups below is non-null. If several ids are missing, only the first one in
   * this order is reported.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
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

      id = R.id.btn_title_right_second;
      RelativeLayout btnTitleRightSecond = rootView.findViewById(id);
      if (btnTitleRightSecond == null) {
        break missingId;
      }

      id = R.id.cbCheckAll;
      CheckBox cbCheckAll = rootView.findViewById(id);
      if (cbCheckAll == null) {
        break missingId;
      }

      // Example: if the layout has no flSettle, the first five lookups succeed. id then holds
      // R.id.flSettle when the break runs, and the thrown message ends in id/flSettle.
      id = R.id.flSettle;
      FrameLayout flSettle = rootView.findViewById(id);
      if (flSettle == null) {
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
      // The footer view becomes its own binding right away, before the later lookups. Anything
      // that bind throws leaves this method directly, not through the missingId path.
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

      id = R.id.tvAmountChecked;
      TextView tvAmountChecked = rootView.findViewById(id);
      if (tvAmountChecked == null) {
        break missingId;
      }

      id = R.id.tvAreaChecked;
      TextView tvAreaChecked = rootView.findViewById(id);
      if (tvAreaChecked == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      TextView tvMsgNum = rootView.findViewById(id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast still throws
      // ClassCastException if the root is not a LinearLayout, even though every child was found.
      return new FragmentCartBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, cbCheckAll, flSettle, ivTitleItem, swipeLayout,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, titleBar, titleBarBg,
          titleBarTotal, tvAmountChecked, tvAreaChecked, tvMsgNum, tvOption, tvShare, tvSubmit,
          tvTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view. The local may share the label's name because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so callers never receive a partly built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
