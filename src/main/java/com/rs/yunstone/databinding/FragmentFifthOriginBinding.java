/*
 * Wraps the views of the fragment_fifth_origin layout in one object with a typed, non-null field
 * per id, so callers reach them without repeated lookups or casts. Callers go through inflate,
 * which builds the view tree and then calls bind, or call bind directly on a tree they already
 * have. bind searches the tree once for every id in a fixed order, stops at the first id it cannot
 * find and throws an exception naming it, and otherwise hands every found view to the private
 * constructor. Two ids point at included layouts, which are wrapped in their own binding classes
 * rather than stored as plain views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;
import com.rs.yunstone.view.FitWindowFrameLayout;
import com.rs.yunstone.view.SwipeToLoadLayout;

/**
 * Instances do not change after construction: every field is final and set once from bind, so a
 * binding stays tied to the one view tree it was built from, and a fresh tree needs a fresh bind
 * call.
 */
public final class FragmentFifthOriginBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; getRoot is the only way out, and bind casts
   * the passed root to this type.
   */
  @NonNull
  private final FitWindowFrameLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleLeft2;

  @NonNull
  public final FrameLayout btnTitleRight;

  @NonNull
  public final LinearLayout cardBuy;

  @NonNull
  public final LinearLayout cardMallServer;

  @NonNull
  public final LinearLayout cardSell;

  @NonNull
  public final FrameLayout flBuyOrder;

  @NonNull
  public final FrameLayout flSellOrder;

  @NonNull
  public final TextView intMsgCount;

  @NonNull
  public final ImageView ivBgMoving;

  @NonNull
  public final ImageView ivOnSale;

  @NonNull
  public final ImageView ivOpenShop;

  @NonNull
  public final ImageView ivPhoneVerify;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final CircleImageView ivSmallUser;

  @NonNull
  public final ImageView ivTitleItem;

  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final ImageView ivWxVerify;

  @NonNull
  public final LinearLayout llCheckingGoods;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llMyRole;

  @NonNull
  public final LinearLayout llPer;

  @NonNull
  public final LinearLayout llSellingGoods;

  @NonNull
  public final LinearLayout llStoreGoods;

  @NonNull
  public final LinearLayout llVerifyThird;

  @NonNull
  public final RecyclerView recyclerViewBuyOrder;

  @NonNull
  public final RecyclerView recyclerViewMallService;

  @NonNull
  public final RecyclerView recyclerViewSellOrder;

  @NonNull
  public final SwipeToLoadLayout swipeLayout;

  /**
   * Not a view but the binding of the included footer layout; its own views are reached through
   * this object's fields, and the included root must be found before this binding is built.
   */
  @NonNull
  public final LayoutEmptyFooterBinding swipeLoadMoreFooter;

  /**
   * Same as the footer: the binding of the included header layout, created in bind from the view
   * found under swipe_refresh_header.
   */
  @NonNull
  public final LayoutGoogleHeader2Binding swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  /**
   * Held as plain View, so only the base View API is available here without a cast.
   */
  @NonNull
  public final View tTranslation;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final FrameLayout titleParent;

  @NonNull
  public final TextView tvCheckingCount;

  @NonNull
  public final TextView tvCheckingCountLabel;

  @NonNull
  public final TextView tvMyRole;

  @NonNull
  public final TextView tvRoleEndDate;

  @NonNull
  public final TextView tvSellingCount;

  @NonNull
  public final TextView tvSellingCountLabel;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvStoreCountLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public final TextView tvUserRole;

  @NonNull
  public final TextView tvUserVerifyStatue;

  /**
   * Likewise typed as plain View.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate; it
   * stores each reference as given and does no checks of its own, relying on bind having already
   * rejected nulls. Argument order must match the call in bind, since many parameters share a type
   * and a swap would still compile.
   */
  private FragmentFifthOriginBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull RelativeLayout btnTitleLeft2,
      @NonNull FrameLayout btnTitleRight, @NonNull LinearLayout cardBuy,
      @NonNull LinearLayout cardMallServer, @NonNull LinearLayout cardSell,
      @NonNull FrameLayout flBuyOrder, @NonNull FrameLayout flSellOrder,
      @NonNull TextView intMsgCount, @NonNull ImageView ivBgMoving, @NonNull ImageView ivOnSale,
      @NonNull ImageView ivOpenShop, @NonNull ImageView ivPhoneVerify, @NonNull ImageView ivSet,
      @NonNull CircleImageView ivSmallUser, @NonNull ImageView ivTitleItem,
      @NonNull CircleImageView ivUserHead, @NonNull ImageView ivWxVerify,
      @NonNull LinearLayout llCheckingGoods, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llMyRole, @NonNull LinearLayout llPer,
      @NonNull LinearLayout llSellingGoods, @NonNull LinearLayout llStoreGoods,
      @NonNull LinearLayout llVerifyThird, @NonNull RecyclerView recyclerViewBuyOrder,
      @NonNull RecyclerView recyclerViewMallService, @NonNull RecyclerView recyclerViewSellOrder,
      @NonNull SwipeToLoadLayout swipeLayout, @NonNull LayoutEmptyFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutGoogleHeader2Binding swipeRefreshHeader, @NonNull NestedScrollView swipeTarget,
      @NonNull View tTranslation, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal,
      @NonNull FrameLayout titleParent, @NonNull TextView tvCheckingCount,
      @NonNull TextView tvCheckingCountLabel, @NonNull TextView tvMyRole,
      @NonNull TextView tvRoleEndDate, @NonNull TextView tvSellingCount,
      @NonNull TextView tvSellingCountLabel, @NonNull TextView tvStoreCount,
      @NonNull TextView tvStoreCountLabel, @NonNull TextView tvTitle, @NonNull TextView tvUserNick,
      @NonNull TextView tvUserRole, @NonNull TextView tvUserVerifyStatue, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleLeft2 = btnTitleLeft2;
    this.btnTitleRight = btnTitleRight;
    this.cardBuy = cardBuy;
    this.cardMallServer = cardMallServer;
    this.cardSell = cardSell;
    this.flBuyOrder = flBuyOrder;
    this.flSellOrder = flSellOrder;
    this.intMsgCount = intMsgCount;
    this.ivBgMoving = ivBgMoving;
    this.ivOnSale = ivOnSale;
    this.ivOpenShop = ivOpenShop;
    this.ivPhoneVerify = ivPhoneVerify;
    this.ivSet = ivSet;
    this.ivSmallUser = ivSmallUser;
    this.ivTitleItem = ivTitleItem;
    this.ivUserHead = ivUserHead;
    this.ivWxVerify = ivWxVerify;
    this.llCheckingGoods = llCheckingGoods;
    this.llGoods = llGoods;
    this.llMyRole = llMyRole;
    this.llPer = llPer;
    this.llSellingGoods = llSellingGoods;
    this.llStoreGoods = llStoreGoods;
    this.llVerifyThird = llVerifyThird;
    this.recyclerViewBuyOrder = recyclerViewBuyOrder;
    this.recyclerViewMallService = recyclerViewMallService;
    this.recyclerViewSellOrder = recyclerViewSellOrder;
    this.swipeLayout = swipeLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.tTranslation = tTranslation;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.titleParent = titleParent;
    this.tvCheckingCount = tvCheckingCount;
    this.tvCheckingCountLabel = tvCheckingCountLabel;
    this.tvMyRole = tvMyRole;
    this.tvRoleEndDate = tvRoleEndDate;
    this.tvSellingCount = tvSellingCount;
    this.tvSellingCountLabel = tvSellingCountLabel;
    this.tvStoreCount = tvStoreCount;
    this.tvStoreCountLabel = tvStoreCountLabel;
    this.tvTitle = tvTitle;
    this.tvUserNick = tvUserNick;
    this.tvUserRole = tvUserRole;
    this.tvUserVerifyStatue = tvUserVerifyStatue;
    this.vLine = vLine;
  }

  /**
   * Returns the root with its concrete type, a covariant override of ViewBinding's View return, so
   * callers can use FitWindowFrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from any parent;
   * use the three-argument form when the view will live in a known container.
   */
  @NonNull
  public static FragmentFifthOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentFifthOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted; parent is passed
    // only so the root's layout params are built for that container, and the add happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_fifth_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach and looks only inside root, so the result is the same whether
    // or not the view was added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when any expected id is absent under rootView, and
   * ClassCastException if rootView is not a FitWindowFrameLayout, since that cast happens only
   * after every lookup succeeds. findViewById also matches rootView itself, so an id on the root
   * would count as found.
   */
  @NonNull
  public static FragmentFifthOriginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // The labeled block lets each failed check leave with one break instead of a nested if chain;
    // the block ends in a return, so code after it runs only on a miss.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds the id that just failed.
      // Example: if btn_title_left is found but btn_title_left2 is not, the second check breaks
      // with id equal to R.id.btn_title_left2, and only that name is reported even if later ids
      // are also missing.
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_left2;
      RelativeLayout btnTitleLeft2 = rootView.findViewById(id);
      if (btnTitleLeft2 == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      FrameLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.cardBuy;
      LinearLayout cardBuy = rootView.findViewById(id);
      if (cardBuy == null) {
        break missingId;
      }

      id = R.id.cardMallServer;
      LinearLayout cardMallServer = rootView.findViewById(id);
      if (cardMallServer == null) {
        break missingId;
      }

      id = R.id.cardSell;
      LinearLayout cardSell = rootView.findViewById(id);
      if (cardSell == null) {
        break missingId;
      }

      id = R.id.flBuyOrder;
      FrameLayout flBuyOrder = rootView.findViewById(id);
      if (flBuyOrder == null) {
        break missingId;
      }

      id = R.id.flSellOrder;
      FrameLayout flSellOrder = rootView.findViewById(id);
      if (flSellOrder == null) {
        break missingId;
      }

      id = R.id.intMsgCount;
      TextView intMsgCount = rootView.findViewById(id);
      if (intMsgCount == null) {
        break missingId;
      }

      id = R.id.ivBgMoving;
      ImageView ivBgMoving = rootView.findViewById(id);
      if (ivBgMoving == null) {
        break missingId;
      }

      id = R.id.ivOnSale;
      ImageView ivOnSale = rootView.findViewById(id);
      if (ivOnSale == null) {
        break missingId;
      }

      id = R.id.ivOpenShop;
      ImageView ivOpenShop = rootView.findViewById(id);
      if (ivOpenShop == null) {
        break missingId;
      }

      id = R.id.ivPhoneVerify;
      ImageView ivPhoneVerify = rootView.findViewById(id);
      if (ivPhoneVerify == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivSmallUser;
      CircleImageView ivSmallUser = rootView.findViewById(id);
      if (ivSmallUser == null) {
        break missingId;
      }

      id = R.id.iv_title_item;
      ImageView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivWxVerify;
      ImageView ivWxVerify = rootView.findViewById(id);
      if (ivWxVerify == null) {
        break missingId;
      }

      id = R.id.llCheckingGoods;
      LinearLayout llCheckingGoods = rootView.findViewById(id);
      if (llCheckingGoods == null) {
        break missingId;
      }

      id = R.id.llGoods;
      LinearLayout llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.llMyRole;
      LinearLayout llMyRole = rootView.findViewById(id);
      if (llMyRole == null) {
        break missingId;
      }

      id = R.id.llPer;
      LinearLayout llPer = rootView.findViewById(id);
      if (llPer == null) {
        break missingId;
      }

      id = R.id.llSellingGoods;
      LinearLayout llSellingGoods = rootView.findViewById(id);
      if (llSellingGoods == null) {
        break missingId;
      }

      id = R.id.llStoreGoods;
      LinearLayout llStoreGoods = rootView.findViewById(id);
      if (llStoreGoods == null) {
        break missingId;
      }

      id = R.id.llVerifyThird;
      LinearLayout llVerifyThird = rootView.findViewById(id);
      if (llVerifyThird == null) {
        break missingId;
      }

      id = R.id.recyclerViewBuyOrder;
      RecyclerView recyclerViewBuyOrder = rootView.findViewById(id);
      if (recyclerViewBuyOrder == null) {
        break missingId;
      }

      id = R.id.recyclerViewMallService;
      RecyclerView recyclerViewMallService = rootView.findViewById(id);
      if (recyclerViewMallService == null) {
        break missingId;
      }

      id = R.id.recyclerViewSellOrder;
      RecyclerView recyclerViewSellOrder = rootView.findViewById(id);
      if (recyclerViewSellOrder == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      // Each lookup is typed by the variable it is assigned to; if the view under an id is of
      // another class, the assignment throws ClassCastException instead of breaking out.
      SwipeToLoadLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // For an included layout the lookup uses the include's id, and the view found is the
      // included layout's root.
      id = R.id.swipe_load_more_footer;
      View swipeLoadMoreFooter = rootView.findViewById(id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // The null check above runs first, so the nested bind is never given null; any check of the
      // footer's inner views is left to LayoutEmptyFooterBinding.bind rather than this block's id.
      LayoutEmptyFooterBinding binding_swipeLoadMoreFooter = LayoutEmptyFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = rootView.findViewById(id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // Same pattern for the header: check the include's root, then wrap it in its own binding
      // before moving on.
      LayoutGoogleHeader2Binding binding_swipeRefreshHeader = LayoutGoogleHeader2Binding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = rootView.findViewById(id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tTranslation;
      View tTranslation = rootView.findViewById(id);
      if (tTranslation == null) {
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

      id = R.id.title_parent;
      FrameLayout titleParent = rootView.findViewById(id);
      if (titleParent == null) {
        break missingId;
      }

      id = R.id.tvCheckingCount;
      TextView tvCheckingCount = rootView.findViewById(id);
      if (tvCheckingCount == null) {
        break missingId;
      }

      id = R.id.tvCheckingCountLabel;
      TextView tvCheckingCountLabel = rootView.findViewById(id);
      if (tvCheckingCountLabel == null) {
        break missingId;
      }

      id = R.id.tvMyRole;
      TextView tvMyRole = rootView.findViewById(id);
      if (tvMyRole == null) {
        break missingId;
      }

      id = R.id.tvRoleEndDate;
      TextView tvRoleEndDate = rootView.findViewById(id);
      if (tvRoleEndDate == null) {
        break missingId;
      }

      id = R.id.tvSellingCount;
      TextView tvSellingCount = rootView.findViewById(id);
      if (tvSellingCount == null) {
        break missingId;
      }

      id = R.id.tvSellingCountLabel;
      TextView tvSellingCountLabel = rootView.findViewById(id);
      if (tvSellingCountLabel == null) {
        break missingId;
      }

      id = R.id.tvStoreCount;
      TextView tvStoreCount = rootView.findViewById(id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tvStoreCountLabel;
      TextView tvStoreCountLabel = rootView.findViewById(id);
      if (tvStoreCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserNick;
      TextView tvUserNick = rootView.findViewById(id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = rootView.findViewById(id);
      if (tvUserRole == null) {
        break missingId;
      }

      id = R.id.tvUserVerifyStatue;
      TextView tvUserVerifyStatue = rootView.findViewById(id);
      if (tvUserVerifyStatue == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the list was found.
      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast of rootView is deferred to here, after all lookups, and the two included layouts
      // are passed as their binding objects rather than raw views.
      return new FragmentFifthOriginBinding((FitWindowFrameLayout) rootView, btnTitleLeft,
          btnTitleLeft2, btnTitleRight, cardBuy, cardMallServer, cardSell, flBuyOrder, flSellOrder,
          intMsgCount, ivBgMoving, ivOnSale, ivOpenShop, ivPhoneVerify, ivSet, ivSmallUser,
          ivTitleItem, ivUserHead, ivWxVerify, llCheckingGoods, llGoods, llMyRole, llPer,
          llSellingGoods, llStoreGoods, llVerifyThird, recyclerViewBuyOrder, recyclerViewMallService,
          recyclerViewSellOrder, swipeLayout, binding_swipeLoadMoreFooter, binding_swipeRefreshHeader,
          swipeTarget, tTranslation, titleBar, titleBarBg, titleBarTotal, titleParent,
          tvCheckingCount, tvCheckingCountLabel, tvMyRole, tvRoleEndDate, tvSellingCount,
          tvSellingCountLabel, tvStoreCount, tvStoreCountLabel, tvTitle, tvUserNick, tvUserRole,
          tvUserVerifyStatue, vLine);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message names the missing id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, and nothing is returned, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
