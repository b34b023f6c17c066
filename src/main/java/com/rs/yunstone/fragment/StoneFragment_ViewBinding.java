/*
 * Binds the views of the stone page layout to fields of a StoneFragment. It also wires the page's
 * clickable headers and case images to that fragment's onViewClicked. The constructor does every
 * lookup in one pass from the given root view, storing each view straight into the fragment and
 * keeping a private reference to each view that gets a listener. unbind reverses this: it nulls
 * the fragment's fields, then detaches each listener it attached. The constructor runs once and
 * unbind at most once; a second unbind throws.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.MyListView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;

public class StoneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StoneFragment target;

  /**
   * Private copies of the seven views that get click listeners, kept so unbind can still remove
   * those listeners after the fragment's own fields are cleared.
   */
  private View flMoreStoneView;
  private View flMoreCaseView;
  private View ivCase1View;
  private View ivCase2View;
  private View ivCase3View;
  private View flMoreRecommendStoneView;
  private View flMoreRecommendShopView;

  /**
   * Every lookup uses the required variant, so a layout missing any of these ids makes the binding
   * throw here instead of leaving a null field; source must be a root view that contains all of
   * them.
   */
  public StoneFragment_ViewBinding(final StoneFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so one found view serves the fragment
    // field, the private copy and the listener.
    View view;
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", LSProgressView2.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vpAd, "field 'vpAd'", RequestTouchViewPager.class);
    target.llIndicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'llIndicators'", LinearLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rlAd, "field 'rlAd'", FrameLayout.class);
    // The description string names both the field and the handler, so an error for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.flMoreStone, "field 'flMoreStone' and method 'onViewClicked'");
    target.flMoreStone = view;
    flMoreStoneView = view;
    // All seven listeners forward to the same onViewClicked with the clicked view, so the fragment
    // must branch on that view's id; the debouncing base class drops extra clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridStoneType = Utils.findRequiredViewAsType(source, R.id.gridStoneType, "field 'gridStoneType'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.flMoreCase, "field 'flMoreCase' and method 'onViewClicked'");
    target.flMoreCase = view;
    flMoreCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vCenter, flColor, flColorContent, llColorLayout and llRecommend are bound as plain View with
    // no cast, so any view type in the layout fits these ids.
    target.vCenter = Utils.findRequiredView(source, R.id.vCenter, "field 'vCenter'");
    view = Utils.findRequiredView(source, R.id.ivCase1, "field 'ivCase1' and method 'onViewClicked'");
    // This field needs an ImageView, so the found view is cast separately and the cast fails if
    // the layout has another type under this id; the uncast view gets the listener and is kept for
    // unbind.
    target.ivCase1 = Utils.castView(view, R.id.ivCase1, "field 'ivCase1'", ImageView.class);
    ivCase1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCase2, "field 'ivCase2' and method 'onViewClicked'");
    target.ivCase2 = Utils.castView(view, R.id.ivCase2, "field 'ivCase2'", ImageView.class);
    ivCase2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCase3, "field 'ivCase3' and method 'onViewClicked'");
    target.ivCase3 = Utils.castView(view, R.id.ivCase3, "field 'ivCase3'", ImageView.class);
    ivCase3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flColor = Utils.findRequiredView(source, R.id.flColor, "field 'flColor'");
    target.vpColor = Utils.findRequiredViewAsType(source, R.id.vpColor, "field 'vpColor'", RequestTouchViewPager.class);
    target.llColorIndicator = Utils.findRequiredViewAsType(source, R.id.llColorIndicator, "field 'llColorIndicator'", LinearLayout.class);
    target.flColorContent = Utils.findRequiredView(source, R.id.flColorContent, "field 'flColorContent'");
    view = Utils.findRequiredView(source, R.id.flMoreRecommendStone, "field 'flMoreRecommendStone' and method 'onViewClicked'");
    target.flMoreRecommendStone = view;
    flMoreRecommendStoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridRecommendStone = Utils.findRequiredViewAsType(source, R.id.gridRecommendStone, "field 'gridRecommendStone'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.flMoreRecommendShop, "field 'flMoreRecommendShop' and method 'onViewClicked'");
    target.flMoreRecommendShop = view;
    flMoreRecommendShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listRecommendShop = Utils.findRequiredViewAsType(source, R.id.listRecommendShop, "field 'listRecommendShop'", MyListView.class);
    // Lookup order does not matter here: each call searches source on its own and only assigns a
    // field.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.llColorLayout = Utils.findRequiredView(source, R.id.llColorLayout, "field 'llColorLayout'");
    target.tvEmptyLike = Utils.findRequiredViewAsType(source, R.id.tvEmptyLike, "field 'tvEmptyLike'", TextView.class);
    target.llRecommend = Utils.findRequiredView(source, R.id.llRecommend, "field 'llRecommend'");
    target.llMoreCase = Utils.findRequiredViewAsType(source, R.id.llMoreCase, "field 'llMoreCase'", LinearLayout.class);
    target.tvStone = Utils.findRequiredViewAsType(source, R.id.tvStone, "field 'tvStone'", TextView.class);
    target.tvCase = Utils.findRequiredViewAsType(source, R.id.tvCase, "field 'tvCase'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvGuess = Utils.findRequiredViewAsType(source, R.id.tvGuess, "field 'tvGuess'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    StoneFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding is marked released before any field is touched.
    this.target = null;

    // Every field the constructor set is nulled, clickable ones included, so the fragment keeps no
    // view after unbinding.
    target.ivRefresh = null;
    target.progress = null;
    target.vpAd = null;
    target.llIndicators = null;
    target.rlAd = null;
    target.flMoreStone = null;
    target.gridStoneType = null;
    target.flMoreCase = null;
    target.vCenter = null;
    target.ivCase1 = null;
    target.ivCase2 = null;
    target.ivCase3 = null;
    target.flColor = null;
    target.vpColor = null;
    target.llColorIndicator = null;
    target.flColorContent = null;
    target.flMoreRecommendStone = null;
    target.gridRecommendStone = null;
    target.flMoreRecommendShop = null;
    target.listRecommendShop = null;
    target.swipeTarget = null;
    target.swipeLayout = null;
    target.llColorLayout = null;
    target.tvEmptyLike = null;
    target.llRecommend = null;
    target.llMoreCase = null;
    target.tvStone = null;
    target.tvCase = null;
    target.tvColor = null;
    target.tvShop = null;
    target.tvGuess = null;
    target.tvOne = null;
    target.tvSymbol = null;
    target.tvTwo = null;

    // Listeners are removed through the private copies because the fragment's fields were just
    // nulled; setting null detaches the anonymous listeners, which reference the fragment, from
    // the views.
    flMoreStoneView.setOnClickListener(null);
    flMoreStoneView = null;
    flMoreCaseView.setOnClickListener(null);
    flMoreCaseView = null;
    ivCase1View.setOnClickListener(null);
    ivCase1View = null;
    ivCase2View.setOnClickListener(null);
    ivCase2View = null;
    ivCase3View.setOnClickListener(null);
    ivCase3View = null;
    flMoreRecommendStoneView.setOnClickListener(null);
    flMoreRecommendStoneView = null;
    flMoreRecommendShopView.setOnClickListener(null);
    flMoreRecommendShopView = null;
  }
}
