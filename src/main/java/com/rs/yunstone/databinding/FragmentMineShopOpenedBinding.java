/*
 * Holds typed references into the fragment_mine_shop_opened layout: a ConstraintLayout root and
 * thirty-one required child views, among them title bar parts, header images, four RecyclerViews,
 * several TextViews and two custom view classes. Both inflate overloads end in bind, which looks
 * up every child in a fixed order, stops at the first one that is absent and otherwise passes them
 * all to the private constructor. A view found under the right id but with the wrong class, or a
 * root that is not a ConstraintLayout, fails with ClassCastException rather than the missing-view
 * error.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;
import com.rs.yunstone.view.IrregularTabView;

public final class FragmentMineShopOpenedBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final FrameLayout btnTitleRight;

  @NonNull
  public final LinearLayout cardMallServer;

  @NonNull
  public final LinearLayout cardSellBuying;

  @NonNull
  public final LinearLayout cardShopManager;

  @NonNull
  public final ConstraintLayout flHeader;

  @NonNull
  public final FrameLayout flJoinGold;

  @NonNull
  public final FrameLayout flStoneMember;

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
   * Typed as CircleImageView, so the view with id ivUserHead must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final ImageView ivUserVerifyStatue;

  @NonNull
  public final ConstraintLayout llPer;

  @NonNull
  public final RecyclerView rvMallService;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvShopManager;

  @NonNull
  public final RecyclerView rvTopBars;

  /**
   * Typed as IrregularTabView; the view under id sellBuyingTag must match that class.
   */
  @NonNull
  public final IrregularTabView sellBuyingTag;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJoinName;

  @NonNull
  public final TextView tvJoinNow;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Thirty-two parameters, root first, then the children in bind's lookup order. Several share a
   * type, such as the four RecyclerViews, so a swapped argument would still compile but wire the
   * wrong view.
   */
  private FragmentMineShopOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull FrameLayout btnTitleRight,
      @NonNull LinearLayout cardMallServer, @NonNull LinearLayout cardSellBuying,
      @NonNull LinearLayout cardShopManager, @NonNull ConstraintLayout flHeader,
      @NonNull FrameLayout flJoinGold, @NonNull FrameLayout flStoneMember,
      @NonNull ImageView ivBgMoving, @NonNull ImageView ivGoldVerifyStatue,
      @NonNull ImageView ivMarket, @NonNull ImageView ivSet, @NonNull ImageView ivTitleItem,
      @NonNull CircleImageView ivUserHead, @NonNull ImageView ivUserVerifyStatue,
      @NonNull ConstraintLayout llPer, @NonNull RecyclerView rvMallService,
      @NonNull RecyclerView rvOrder, @NonNull RecyclerView rvShopManager,
      @NonNull RecyclerView rvTopBars, @NonNull IrregularTabView sellBuyingTag,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvBalance, @NonNull TextView tvContent, @NonNull TextView tvJoinName,
      @NonNull TextView tvJoinNow, @NonNull TextView tvMsgCount, @NonNull TextView tvShopName,
      @NonNull TextView tvTitle, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.cardMallServer = cardMallServer;
    this.cardSellBuying = cardSellBuying;
    this.cardShopManager = cardShopManager;
    this.flHeader = flHeader;
    this.flJoinGold = flJoinGold;
    this.flStoneMember = flStoneMember;
    this.ivBgMoving = ivBgMoving;
    this.ivGoldVerifyStatue = ivGoldVerifyStatue;
    this.ivMarket = ivMarket;
    this.ivSet = ivSet;
    this.ivTitleItem = ivTitleItem;
    this.ivUserHead = ivUserHead;
    this.ivUserVerifyStatue = ivUserVerifyStatue;
    this.llPer = llPer;
    this.rvMallService = rvMallService;
    this.rvOrder = rvOrder;
    this.rvShopManager = rvShopManager;
    this.rvTopBars = rvTopBars;
    this.sellBuyingTag = sellBuyingTag;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
    this.tvJoinName = tvJoinName;
    this.tvJoinNow = tvJoinNow;
    this.tvMsgCount = tvMsgCount;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineShopOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineShopOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is this layout's root. The parent only lends
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine_shop_opened, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineShopOpenedBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the one that failed.
    int id;
    // Lookups run in this order and end at the first absent view. For example, if cardSellBuying
    // and tvUserNick are both missing, only cardSellBuying is reported.
    missingId: {
      // Some ids use underscores while the fields are camelCase. The lookup uses the XML id name,
      // so a renamed XML id must be renamed in this R.id reference too.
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

      id = R.id.cardMallServer;
      LinearLayout cardMallServer = rootView.findViewById(id);
      if (cardMallServer == null) {
        break missingId;
      }

      id = R.id.cardSellBuying;
      LinearLayout cardSellBuying = rootView.findViewById(id);
      if (cardSellBuying == null) {
        break missingId;
      }

      id = R.id.cardShopManager;
      LinearLayout cardShopManager = rootView.findViewById(id);
      if (cardShopManager == null) {
        break missingId;
      }

      id = R.id.flHeader;
      // Typed as ConstraintLayout, so the assignment casts; a view of another class under this id
      // throws ClassCastException here.
      ConstraintLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.flJoinGold;
      FrameLayout flJoinGold = rootView.findViewById(id);
      if (flJoinGold == null) {
        break missingId;
      }

      id = R.id.flStoneMember;
      FrameLayout flStoneMember = rootView.findViewById(id);
      if (flStoneMember == null) {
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

      // Another underscore id, iv_title_item, feeding the camelCase field ivTitleItem.
      id = R.id.iv_title_item;
      ImageView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      // If this id is present but not on a CircleImageView, the cast throws ClassCastException
      // instead of taking the break below.
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ivUserVerifyStatue;
      ImageView ivUserVerifyStatue = rootView.findViewById(id);
      if (ivUserVerifyStatue == null) {
        break missingId;
      }

      id = R.id.llPer;
      // Also typed as ConstraintLayout, and it is cast the same way as flHeader.
      ConstraintLayout llPer = rootView.findViewById(id);
      if (llPer == null) {
        break missingId;
      }

      id = R.id.rvMallService;
      RecyclerView rvMallService = rootView.findViewById(id);
      if (rvMallService == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.rvShopManager;
      RecyclerView rvShopManager = rootView.findViewById(id);
      if (rvShopManager == null) {
        break missingId;
      }

      id = R.id.rvTopBars;
      RecyclerView rvTopBars = rootView.findViewById(id);
      if (rvTopBars == null) {
        break missingId;
      }

      id = R.id.sellBuyingTag;
      // Requires an IrregularTabView under this id; a plain view of another class fails the cast.
      IrregularTabView sellBuyingTag = rootView.findViewById(id);
      if (sellBuyingTag == null) {
        break missingId;
      }

      // title_bar and title_bar_total are separate ids, and each must be present for bind to
      // succeed.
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

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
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

      id = R.id.tvMsgCount;
      TextView tvMsgCount = rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      // Underscore id tv_title feeds the camelCase field tvTitle.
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

      // The root is cast to ConstraintLayout only after all thirty-one lookups pass, so a wrong
      // root type surfaces last.
      return new FragmentMineShopOpenedBinding((ConstraintLayout) rootView, btnTitleLeft,
          btnTitleRight, cardMallServer, cardSellBuying, cardShopManager, flHeader, flJoinGold,
          flStoneMember, ivBgMoving, ivGoldVerifyStatue, ivMarket, ivSet, ivTitleItem, ivUserHead,
          ivUserVerifyStatue, llPer, rvMallService, rvOrder, rvShopManager, rvTopBars, sellBuyingTag,
          titleBar, titleBarTotal, tvBalance, tvContent, tvJoinName, tvJoinNow, tvMsgCount,
          tvShopName, tvTitle, tvUserNick);
    }
    // For example, if tvMsgCount is the first absent view, id is R.id.tvMsgCount, and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
