/*
 * Wraps the inflated fragment_fifth_origin_indentity layout in an object that holds a typed, final
 * reference to each view it names, so callers read fields instead of repeating lookups. Callers
 * either inflate the layout through one of the two inflate overloads or hand an already inflated
 * root to bind, and both paths end in bind. bind looks up every id in a fixed order and stops at
 * the first id it cannot find, throwing a NullPointerException that names it. When every view is
 * found, bind passes them all by position to the private constructor. After that nothing changes:
 * every field is set once, and getRoot returns the CoordinatorLayout the lookups started from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Because the
 * constructor is private, instances come only from bind, which means every instance has already
 * passed all of bind's null checks.
 */
public final class FragmentFifthOriginIndentityBinding implements ViewBinding {
  /**
   * Each public field is final and non-null once an instance exists, since bind refuses to
   * construct one when any lookup returns null, so callers can use the fields without null checks.
   * The fields are declared in the same order as the constructor parameters and the lookups in
   * bind, and keeping that shared order makes the three lists easy to compare when editing.
   */
  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final FrameLayout btnTitleRight;

  @NonNull
  public final FrameLayout cardBuy;

  @NonNull
  public final FrameLayout cardMallServer;

  @NonNull
  public final FrameLayout cardSell;

  @NonNull
  public final FrameLayout flBuyOrder;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flJoinGold;

  @NonNull
  public final FrameLayout flScanning;

  @NonNull
  public final FrameLayout flSellOrder;

  @NonNull
  public final FrameLayout flShopMember;

  @NonNull
  public final FrameLayout flStoneMember;

  @NonNull
  public final FrameLayout flSuperMember;

  @NonNull
  public final TextView intMsgCount;

  @NonNull
  public final ImageView ivBgMoving;

  @NonNull
  public final ImageView ivGoldVerifyStatue;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivTitleItem;

  /**
   * Typed as the project's CircleImageView, so the view under R.id.ivUserHead in the layout must
   * be that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final ImageView ivUserVerifyStatue;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llCheckingGoods;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llMyRole;

  @NonNull
  public final LinearLayout llPer;

  @NonNull
  public final LinearLayout llSellingGoods;

  @NonNull
  public final LinearLayout llStoreGoods;

  /**
   * The three RecyclerView fields only hold the widgets. No adapter or layout manager is assigned
   * in this class, so anything the lists need must come from the layout file or from the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewBuyOrder;

  @NonNull
  public final RecyclerView recyclerViewMallService;

  @NonNull
  public final RecyclerView recyclerViewSellOrder;

  @NonNull
  public final NestedScrollView swipeTarget;

  /**
   * titleBar, titleBarBg, titleBarTotal and titleParent are filled from the snake_case ids
   * title_bar, title_bar_bg, title_bar_total and title_parent. Their declared types here must
   * match the classes the layout uses for those ids.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final FrameLayout titleParent;

  @NonNull
  public final TextView tvBCreditNum;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCheckingCount;

  @NonNull
  public final TextView tvCheckingCountLabel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreditNum;

  @NonNull
  public final TextView tvJoinName;

  @NonNull
  public final TextView tvJoinNow;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMyRole;

  @NonNull
  public final TextView tvOrdinaryMember;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRoleEndDate;

  @NonNull
  public final TextView tvSCContent;

  @NonNull
  public final TextView tvSCJoinNow;

  @NonNull
  public final TextView tvSCMember;

  @NonNull
  public final TextView tvSCName;

  @NonNull
  public final TextView tvSCTrial;

  @NonNull
  public final TextView tvSMContent;

  @NonNull
  public final TextView tvSMCredit;

  @NonNull
  public final TextView tvSMMember;

  @NonNull
  public final TextView tvSMName;

  @NonNull
  public final TextView tvSellingCount;

  @NonNull
  public final TextView tvSellingCountLabel;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvStoreCountLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Parameters follow the field order and the argument order of the call in bind. Many neighbours
   * share a type, such as the long run of TextViews, so swapping two arguments would still compile
   * but would wire fields to the wrong views. Any added or removed view must be changed in all
   * three places together.
   */
  private FragmentFifthOriginIndentityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull FrameLayout btnTitleRight,
      @NonNull FrameLayout cardBuy, @NonNull FrameLayout cardMallServer,
      @NonNull FrameLayout cardSell, @NonNull FrameLayout flBuyOrder, @NonNull FrameLayout flHeader,
      @NonNull FrameLayout flJoinGold, @NonNull FrameLayout flScanning,
      @NonNull FrameLayout flSellOrder, @NonNull FrameLayout flShopMember,
      @NonNull FrameLayout flStoneMember, @NonNull FrameLayout flSuperMember,
      @NonNull TextView intMsgCount, @NonNull ImageView ivBgMoving,
      @NonNull ImageView ivGoldVerifyStatue, @NonNull ImageView ivMarket, @NonNull ImageView ivSet,
      @NonNull ImageView ivTitleItem, @NonNull CircleImageView ivUserHead,
      @NonNull ImageView ivUserVerifyStatue, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llCheckingGoods, @NonNull LinearLayout llGoods,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llMyRole, @NonNull LinearLayout llPer,
      @NonNull LinearLayout llSellingGoods, @NonNull LinearLayout llStoreGoods,
      @NonNull RecyclerView recyclerViewBuyOrder,
      @NonNull RecyclerView recyclerViewMallService, @NonNull RecyclerView recyclerViewSellOrder,
      @NonNull NestedScrollView swipeTarget, @NonNull RelativeLayout titleBar,
      @NonNull ImageView titleBarBg, @NonNull RelativeLayout titleBarTotal,
      @NonNull FrameLayout titleParent, @NonNull TextView tvBCreditNum, @NonNull TextView tvBalance,
      @NonNull TextView tvCheckingCount, @NonNull TextView tvCheckingCountLabel,
      @NonNull TextView tvContent, @NonNull TextView tvCreditNum, @NonNull TextView tvJoinName,
      @NonNull TextView tvJoinNow, @NonNull TextView tvMore, @NonNull TextView tvMyRole,
      @NonNull TextView tvOrdinaryMember, @NonNull TextView tvRecharge,
      @NonNull TextView tvRoleEndDate, @NonNull TextView tvSCContent,
      @NonNull TextView tvSCJoinNow, @NonNull TextView tvSCMember, @NonNull TextView tvSCName,
      @NonNull TextView tvSCTrial, @NonNull TextView tvSMContent, @NonNull TextView tvSMCredit,
      @NonNull TextView tvSMMember, @NonNull TextView tvSMName, @NonNull TextView tvSellingCount,
      @NonNull TextView tvSellingCountLabel, @NonNull TextView tvShopName,
      @NonNull TextView tvStoreCount, @NonNull TextView tvStoreCountLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNick) {
    // rootView is the same object bind searched, already cast to CoordinatorLayout, and it is read
    // only by getRoot.
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.cardBuy = cardBuy;
    this.cardMallServer = cardMallServer;
    this.cardSell = cardSell;
    this.flBuyOrder = flBuyOrder;
    this.flHeader = flHeader;
    this.flJoinGold = flJoinGold;
    this.flScanning = flScanning;
    this.flSellOrder = flSellOrder;
    this.flShopMember = flShopMember;
    this.flStoneMember = flStoneMember;
    this.flSuperMember = flSuperMember;
    this.intMsgCount = intMsgCount;
    this.ivBgMoving = ivBgMoving;
    this.ivGoldVerifyStatue = ivGoldVerifyStatue;
    this.ivMarket = ivMarket;
    this.ivSet = ivSet;
    this.ivTitleItem = ivTitleItem;
    this.ivUserHead = ivUserHead;
    this.ivUserVerifyStatue = ivUserVerifyStatue;
    this.llBalance = llBalance;
    this.llCheckingGoods = llCheckingGoods;
    this.llGoods = llGoods;
    this.llLayout = llLayout;
    this.llMyRole = llMyRole;
    this.llPer = llPer;
    this.llSellingGoods = llSellingGoods;
    this.llStoreGoods = llStoreGoods;
    this.recyclerViewBuyOrder = recyclerViewBuyOrder;
    this.recyclerViewMallService = recyclerViewMallService;
    this.recyclerViewSellOrder = recyclerViewSellOrder;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.titleParent = titleParent;
    this.tvBCreditNum = tvBCreditNum;
    this.tvBalance = tvBalance;
    this.tvCheckingCount = tvCheckingCount;
    this.tvCheckingCountLabel = tvCheckingCountLabel;
    this.tvContent = tvContent;
    this.tvCreditNum = tvCreditNum;
    this.tvJoinName = tvJoinName;
    this.tvJoinNow = tvJoinNow;
    this.tvMore = tvMore;
    this.tvMyRole = tvMyRole;
    this.tvOrdinaryMember = tvOrdinaryMember;
    this.tvRecharge = tvRecharge;
    this.tvRoleEndDate = tvRoleEndDate;
    this.tvSCContent = tvSCContent;
    this.tvSCJoinNow = tvSCJoinNow;
    this.tvSCMember = tvSCMember;
    this.tvSCName = tvSCName;
    this.tvSCTrial = tvSCTrial;
    this.tvSMContent = tvSMContent;
    this.tvSMCredit = tvSMCredit;
    this.tvSMMember = tvSMMember;
    this.tvSMName = tvSMName;
    this.tvSellingCount = tvSellingCount;
    this.tvSellingCountLabel = tvSellingCountLabel;
    this.tvShopName = tvShopName;
    this.tvStoreCount = tvStoreCount;
    this.tvStoreCountLabel = tvStoreCountLabel;
    this.tvTitle = tvTitle;
    this.tvUserNick = tvUserNick;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the inflated layout root itself, never the parent it may have been added to by
    // inflate.
    return rootView;
  }

  /**
   * Private, so the root is exposed only through getRoot; like the public fields, it is assigned
   * once in the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater creates no layout
   * parameters for the root from the layout's own layout_ attributes, and the root is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentFifthOriginIndentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFifthOriginIndentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the inflated root. With true it would
    // return parent instead, and bind would then search and cast the wrong view. parent is still
    // passed so the root receives layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_fifth_origin_indentity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. addView with one argument appends the root after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the root is already a child of
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentFifthOriginIndentityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block gives a single failure exit. Each null check breaks out of it, which skips
    // the return, and control falls through to the code after the block with id still holding the
    // value that failed.
    missingId: {
      // Lookups run in constructor-parameter order, so the id reported is the first missing one in
      // this sequence, not in the layout's own order. findViewById checks rootView and then its
      // descendants, so a matching view at any depth below the root is accepted.
      id = R.id.btn_title_left;
      // If a view with this id exists but is not a RelativeLayout, the implicit cast on assignment
      // throws ClassCastException instead of reaching the missing-id report. The same holds for
      // every typed lookup below.
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      FrameLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.cardBuy;
      FrameLayout cardBuy = rootView.findViewById(id);
      if (cardBuy == null) {
        break missingId;
      }

      id = R.id.cardMallServer;
      FrameLayout cardMallServer = rootView.findViewById(id);
      if (cardMallServer == null) {
        break missingId;
      }

      id = R.id.cardSell;
      FrameLayout cardSell = rootView.findViewById(id);
      if (cardSell == null) {
        break missingId;
      }

      id = R.id.flBuyOrder;
      FrameLayout flBuyOrder = rootView.findViewById(id);
      if (flBuyOrder == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.flJoinGold;
      FrameLayout flJoinGold = rootView.findViewById(id);
      if (flJoinGold == null) {
        break missingId;
      }

      id = R.id.flScanning;
      FrameLayout flScanning = rootView.findViewById(id);
      if (flScanning == null) {
        break missingId;
      }

      id = R.id.flSellOrder;
      FrameLayout flSellOrder = rootView.findViewById(id);
      if (flSellOrder == null) {
        break missingId;
      }

      id = R.id.flShopMember;
      FrameLayout flShopMember = rootView.findViewById(id);
      if (flShopMember == null) {
        break missingId;
      }

      id = R.id.flStoneMember;
      FrameLayout flStoneMember = rootView.findViewById(id);
      if (flStoneMember == null) {
        break missingId;
      }

      id = R.id.flSuperMember;
      FrameLayout flSuperMember = rootView.findViewById(id);
      if (flSuperMember == null) {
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

      id = R.id.ivGoldVerifyStatue;
      ImageView ivGoldVerifyStatue = rootView.findViewById(id);
      if (ivGoldVerifyStatue == null) {
        break missingId;
      }

      id = R.id.ivMarket;
      ImageView ivMarket = rootView.findViewById(id);
      if (ivMarket == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      // The id is spelled iv_title_item while the field is ivTitleItem. Renaming the id in the
      // layout changes the R.id constant this line refers to, and that line must be updated with
      // it.
      id = R.id.iv_title_item;
      ImageView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      // The lookup target type is inferred from the declared variable type, so this line requires
      // CircleImageView, not merely ImageView.
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserVerifyStatue;
      ImageView ivUserVerifyStatue = rootView.findViewById(id);
      if (ivUserVerifyStatue == null) {
        break missingId;
      }

      id = R.id.llBalance;
      LinearLayout llBalance = rootView.findViewById(id);
      if (llBalance == null) {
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

      id = R.id.llLayout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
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

      // swipe_target must resolve to a NestedScrollView specifically. A different scroll container
      // under the same id passes the null check only to fail the implicit cast.
      id = R.id.swipe_target;
      NestedScrollView swipeTarget = rootView.findViewById(id);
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

      id = R.id.title_parent;
      FrameLayout titleParent = rootView.findViewById(id);
      if (titleParent == null) {
        break missingId;
      }

      id = R.id.tvBCreditNum;
      TextView tvBCreditNum = rootView.findViewById(id);
      if (tvBCreditNum == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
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

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreditNum;
      TextView tvCreditNum = rootView.findViewById(id);
      if (tvCreditNum == null) {
        break missingId;
      }

      id = R.id.tvJoinName;
      TextView tvJoinName = rootView.findViewById(id);
      if (tvJoinName == null) {
        break missingId;
      }

      id = R.id.tvJoinNow;
      TextView tvJoinNow = rootView.findViewById(id);
      if (tvJoinNow == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMyRole;
      TextView tvMyRole = rootView.findViewById(id);
      if (tvMyRole == null) {
        break missingId;
      }

      id = R.id.tvOrdinaryMember;
      TextView tvOrdinaryMember = rootView.findViewById(id);
      if (tvOrdinaryMember == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvRoleEndDate;
      TextView tvRoleEndDate = rootView.findViewById(id);
      if (tvRoleEndDate == null) {
        break missingId;
      }

      id = R.id.tvSCContent;
      TextView tvSCContent = rootView.findViewById(id);
      if (tvSCContent == null) {
        break missingId;
      }

      id = R.id.tvSCJoinNow;
      TextView tvSCJoinNow = rootView.findViewById(id);
      if (tvSCJoinNow == null) {
        break missingId;
      }

      id = R.id.tvSCMember;
      TextView tvSCMember = rootView.findViewById(id);
      if (tvSCMember == null) {
        break missingId;
      }

      id = R.id.tvSCName;
      TextView tvSCName = rootView.findViewById(id);
      if (tvSCName == null) {
        break missingId;
      }

      id = R.id.tvSCTrial;
      TextView tvSCTrial = rootView.findViewById(id);
      if (tvSCTrial == null) {
        break missingId;
      }

      id = R.id.tvSMContent;
      TextView tvSMContent = rootView.findViewById(id);
      if (tvSMContent == null) {
        break missingId;
      }

      id = R.id.tvSMCredit;
      TextView tvSMCredit = rootView.findViewById(id);
      if (tvSMCredit == null) {
        break missingId;
      }

      id = R.id.tvSMMember;
      TextView tvSMMember = rootView.findViewById(id);
      if (tvSMMember == null) {
        break missingId;
      }

      id = R.id.tvSMName;
      TextView tvSMName = rootView.findViewById(id);
      if (tvSMName == null) {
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

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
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

      // tv_title is the last snake_case id in the sequence. It is checked before tvUserNick, so
      // when both are missing, tv_title is the one reported.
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

      // Reached only when every lookup returned non-null. The cast of rootView is the last check,
      // so a root of another class that contains every id still fails here, with
      // ClassCastException rather than the missing-view error.
      return new FragmentFifthOriginIndentityBinding((CoordinatorLayout) rootView, btnTitleLeft,
          btnTitleRight, cardBuy, cardMallServer, cardSell, flBuyOrder, flHeader, flJoinGold,
          flScanning, flSellOrder, flShopMember, flStoneMember, flSuperMember, intMsgCount,
          ivBgMoving, ivGoldVerifyStatue, ivMarket, ivSet, ivTitleItem, ivUserHead,
          ivUserVerifyStatue, llBalance, llCheckingGoods, llGoods, llLayout, llMyRole, llPer,
          llSellingGoods, llStoreGoods, recyclerViewBuyOrder, recyclerViewMallService,
          recyclerViewSellOrder, swipeTarget, titleBar, titleBarBg, titleBarTotal, titleParent,
          tvBCreditNum, tvBalance, tvCheckingCount, tvCheckingCountLabel, tvContent, tvCreditNum,
          tvJoinName, tvJoinNow, tvMore, tvMyRole, tvOrdinaryMember, tvRecharge, tvRoleEndDate,
          tvSCContent, tvSCJoinNow, tvSCMember, tvSCName, tvSCTrial, tvSMContent, tvSMCredit,
          tvSMMember, tvSMName, tvSellingCount, tvSellingCountLabel, tvShopName, tvStoreCount,
          tvStoreCountLabel, tvTitle, tvUserNick);
    }
    // Example: if btn_title_left is found but btn_title_right is not, the second check breaks out
    // with id equal to R.id.btn_title_right. getResourceName then yields a package:type/entry name
    // ending in id/btn_title_right, which becomes the suffix of the message. If id has no name in
    // these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means bind never returns null. Callers that must tolerate a layout
    // lacking one of these views have to catch the NullPointerException, and only the first
    // missing id is named even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
