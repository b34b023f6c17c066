/*
 * Binds a RecommendFragment's view fields to views found by id under a given root view, and routes
 * clicks on twelve of those views to the fragment's single onClick method through debounced
 * listeners. The constructor does every lookup and listener registration at once. unbind reverses
 * that work by clearing each injected field and detaching each listener. The binding keeps its own
 * references to the clickable views, so listeners can still be removed after the fragment's fields
 * are nulled. The constructor must run first, and unbind may succeed only once.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.PreloadNestedScrollView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.TimeView;

/**
 * Each lookup uses Utils.findRequiredView or findRequiredViewAsType, which throw when the id is
 * absent from the source hierarchy or the view has the wrong class. Binding is therefore
 * all-or-nothing for a layout that lacks any listed id.
 */
public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Serves as the "still bound" flag: non-null from construction until unbind, and null
   * afterwards.
   */
  private RecommendFragment target;

  /**
   * These twelve fields keep the views that received a click listener, so unbind can detach them
   * without relying on the fragment's fields.
   */
  private View openMoreShopView;
  private View ivStonePaintView;
  private View openMoreStonePaintView;
  private View ivComboView;
  private View flMainView;
  private View llSuperBoardView;
  private View flPromotionsView;
  private View flCaseView;
  private View flClassificationView;
  private View ivMoreFingerHotView;
  private View openMoreNineNineAreaView;
  private View tvMoreSpecialPackageView;

  /**
   * Assigns the fragment's package-visible fields directly, so target must already exist. The
   * source must be the root of a layout that contains every id below.
   */
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    // Reused as a scratch holder when a view needs a cast after lookup or has no fragment field of
    // its own.
    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vpAd, "field 'vpAd'", RequestTouchViewPager.class);
    target.llIndicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'llIndicators'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // The field name differs from the id here: nestedScrollView is bound to R.id.swipe_target.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", PreloadNestedScrollView.class);
    // There is no type argument, so the view is bound without a cast check and any View class
    // matches.
    target.rlAd = Utils.findRequiredView(source, R.id.rlAd, "field 'rlAd'");
    target.gridNineNineArea = Utils.findRequiredViewAsType(source, R.id.gridNineNineArea, "field 'gridNineNineArea'", MyGridView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tvSpecial, "field 'tvSpecial'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tvStone, "field 'tvStone'", TextView.class);
    target.recyclerRob = Utils.findRequiredViewAsType(source, R.id.recyclerRob, "field 'recyclerRob'", RecyclerView.class);
    // The description names both the field and 'onClick', so a failed lookup reports both uses of
    // this id.
    target.openMoreShop = Utils.findRequiredView(source, R.id.openMoreShop, "field 'openMoreShop' and method 'onClick'");
    openMoreShopView = target.openMoreShop;
    // Each debounced listener drops extra clicks that arrive before the first is handled, then
    // calls doClick.
    openMoreShopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All listeners forward to the same onClick, which must tell them apart by the view passed
        // in. For example, a tap on flCase calls target.onClick with the view whose getId() is
        // R.id.flCase.
        target.onClick(view);
      }
    });
    // This view is bound as a field but gets no listener. The matching click handler is attached
    // to ivMoreFingerHot further down.
    target.tvMoreFingerHot = Utils.findRequiredView(source, R.id.tvMoreFingerHot, "field 'tvMoreFingerHot'");
    // The lookup and the cast are two steps so the untyped view can get the listener. castView
    // throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ivStonePaint, "field 'ivStonePaint' and method 'onClick'");
    target.ivStonePaint = Utils.castView(view, R.id.ivStonePaint, "field 'ivStonePaint'", ImageView.class);
    ivStonePaintView = view;
    ivStonePaintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.openMoreStonePaint = Utils.findRequiredView(source, R.id.openMoreStonePaint, "field 'openMoreStonePaint' and method 'onClick'");
    openMoreStonePaintView = target.openMoreStonePaint;
    openMoreStonePaintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.recyclerCombo = Utils.findRequiredViewAsType(source, R.id.recyclerCombo, "field 'recyclerCombo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivCombo, "field 'ivCombo' and method 'onClick'");
    target.ivCombo = Utils.castView(view, R.id.ivCombo, "field 'ivCombo'", ImageView.class);
    ivComboView = view;
    ivComboView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // recyclerMaybeLike is a MyGridView despite its name; the cast checks against MyGridView, not
    // RecyclerView.
    target.recyclerMaybeLike = Utils.findRequiredViewAsType(source, R.id.recyclerMaybeLike, "field 'recyclerMaybeLike'", MyGridView.class);
    target.tvEmptyLike = Utils.findRequiredViewAsType(source, R.id.tvEmptyLike, "field 'tvEmptyLike'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TimeView.class);
    target.llHot = Utils.findRequiredView(source, R.id.llHot, "field 'llHot'");
    target.vComboLine = Utils.findRequiredView(source, R.id.vComboLine, "field 'vComboLine'");
    target.flCombo = Utils.findRequiredView(source, R.id.flCombo, "field 'flCombo'");
    target.llNNArea = Utils.findRequiredView(source, R.id.llNNArea, "field 'llNNArea'");
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvTimeLabel, "field 'tvTimeLabel'", TextView.class);
    target.llRecommend = Utils.findRequiredView(source, R.id.llRecommend, "field 'llRecommend'");
    target.flMain = Utils.findRequiredView(source, R.id.flMain, "field 'flMain' and method 'onClick'");
    flMainView = target.flMain;
    flMainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llStoneContent = Utils.findRequiredView(source, R.id.llStoneContent, "field 'llStoneContent'");
    target.ivFirstLogo = Utils.findRequiredViewAsType(source, R.id.ivFirstLogo, "field 'ivFirstLogo'", ImageView.class);
    target.llSuperBoard = Utils.findRequiredView(source, R.id.llSuperBoard, "field 'llSuperBoard' and method 'onClick'");
    llSuperBoardView = target.llSuperBoard;
    llSuperBoardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // These three views are bound without a type, so they may be any View.
    target.vMidLine = Utils.findRequiredView(source, R.id.vMidLine, "field 'vMidLine'");
    target.vMidLine2 = Utils.findRequiredView(source, R.id.vMidLine2, "field 'vMidLine2'");
    target.vMidLine3 = Utils.findRequiredView(source, R.id.vMidLine3, "field 'vMidLine3'");
    target.flPromotions = Utils.findRequiredView(source, R.id.flPromotions, "field 'flPromotions' and method 'onClick'");
    flPromotionsView = target.flPromotions;
    flPromotionsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.flCase = Utils.findRequiredView(source, R.id.flCase, "field 'flCase' and method 'onClick'");
    flCaseView = target.flCase;
    flCaseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.flClassification = Utils.findRequiredView(source, R.id.flClassification, "field 'flClassification' and method 'onClick'");
    flClassificationView = target.flClassification;
    flClassificationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.llCombo = Utils.findRequiredViewAsType(source, R.id.llCombo, "field 'llCombo'", LinearLayout.class);
    target.llOpenMoreStonePaint = Utils.findRequiredViewAsType(source, R.id.llOpenMoreStonePaint, "field 'llOpenMoreStonePaint'", LinearLayout.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvGuess = Utils.findRequiredViewAsType(source, R.id.tvGuess, "field 'tvGuess'", TextView.class);
    // This id is bound only for its click. There is no fragment field, so only this binding's
    // ivMoreFingerHotView refers to it.
    view = Utils.findRequiredView(source, R.id.ivMoreFingerHot, "method 'onClick'");
    ivMoreFingerHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This one is also listener-only, like tvMoreSpecialPackage below. Their descriptions mention
    // just the method.
    view = Utils.findRequiredView(source, R.id.openMoreNineNineArea, "method 'onClick'");
    openMoreNineNineAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreSpecialPackage, "method 'onClick'");
    tvMoreSpecialPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Releases references so the fragment's fields no longer point at views. It must not be called
   * twice.
   */
  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of touching
    // stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so a failure partway still marks the binding as
    // cleared.
    this.target = null;

    // Every field assigned in the constructor is nulled, including those that also got listeners.
    // Fragment code that reads these fields after unbind will see null.
    target.swipeLayout = null;
    target.vpAd = null;
    target.llIndicators = null;
    target.gridView = null;
    target.nestedScrollView = null;
    target.rlAd = null;
    target.gridNineNineArea = null;
    target.tvSpecial = null;
    target.tvArea = null;
    target.tvStone = null;
    target.recyclerRob = null;
    target.openMoreShop = null;
    target.tvMoreFingerHot = null;
    target.ivStonePaint = null;
    target.openMoreStonePaint = null;
    target.recyclerCombo = null;
    target.ivCombo = null;
    target.recyclerMaybeLike = null;
    target.tvEmptyLike = null;
    target.timeView = null;
    target.llHot = null;
    target.vComboLine = null;
    target.flCombo = null;
    target.llNNArea = null;
    target.tvTimeLabel = null;
    target.llRecommend = null;
    target.flMain = null;
    target.llStoneContent = null;
    target.ivFirstLogo = null;
    target.llSuperBoard = null;
    target.vMidLine = null;
    target.vMidLine2 = null;
    target.vMidLine3 = null;
    target.flPromotions = null;
    target.flCase = null;
    target.flClassification = null;
    target.llCombo = null;
    target.llOpenMoreStonePaint = null;
    target.tvShop = null;
    target.tvGuess = null;

    // The listeners are removed through the binding's own saved views, because the matching target
    // fields, such as openMoreShop, were nulled above. The three listener-only views have no
    // target field at all.
    openMoreShopView.setOnClickListener(null);
    openMoreShopView = null;
    ivStonePaintView.setOnClickListener(null);
    ivStonePaintView = null;
    openMoreStonePaintView.setOnClickListener(null);
    openMoreStonePaintView = null;
    ivComboView.setOnClickListener(null);
    ivComboView = null;
    flMainView.setOnClickListener(null);
    flMainView = null;
    llSuperBoardView.setOnClickListener(null);
    llSuperBoardView = null;
    flPromotionsView.setOnClickListener(null);
    flPromotionsView = null;
    flCaseView.setOnClickListener(null);
    flCaseView = null;
    flClassificationView.setOnClickListener(null);
    flClassificationView = null;
    // These last three views had listeners but no fragment field, so these saved references are
    // the only way to detach them.
    ivMoreFingerHotView.setOnClickListener(null);
    ivMoreFingerHotView = null;
    openMoreNineNineAreaView.setOnClickListener(null);
    openMoreNineNineAreaView = null;
    tvMoreSpecialPackageView.setOnClickListener(null);
    tvMoreSpecialPackageView = null;
  }
}
