/*
 * Wires a DirectFragment to its inflated layout. The constructor looks up every view the fragment
 * uses by resource id and stores each one in a field of the fragment. It also attaches click
 * listeners that forward taps to the fragment's onClick. The four clickable views are kept in this
 * object's own fields as well, so that unbind can later detach their listeners. unbind nulls every
 * view reference on the fragment so it stops holding the old view tree, and a second call fails.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;

public class DirectFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already released.
   */
  private DirectFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own iv_openSuperMacroplate
   * field is nulled separately.
   */
  private View openSuperMacroplateView;

  /**
   * This and the next two views have a click handler but no matching field on the fragment, so
   * this object is the only holder of their references.
   */
  private View moreVarietiesView;

  private View morePromotionsView;

  private View moreCaseView;

  /**
   * Each lookup goes through ButterKnife's Utils, which throws IllegalStateException naming the
   * quoted field or method if the id is absent from source or the view has another type. A layout
   * missing any of these ids therefore fails here instead of leaving a null field on the fragment.
   */
  public DirectFragment_ViewBinding(final DirectFragment target, View source) {
    this.target = target;

    View view;
    target.vVarieties = Utils.findRequiredView(source, R.id.vVarieties, "field 'vVarieties'");
    target.tvVarieties = Utils.findRequiredViewAsType(source, R.id.tvVarieties, "field 'tvVarieties'", TextView.class);
    target.llVarieties = Utils.findRequiredViewAsType(source, R.id.llVarieties, "field 'llVarieties'", LinearLayout.class);
    target.vPromotions = Utils.findRequiredView(source, R.id.vPromotions, "field 'vPromotions'");
    target.llPromotions = Utils.findRequiredViewAsType(source, R.id.llPromotions, "field 'llPromotions'", LinearLayout.class);
    target.vColor = Utils.findRequiredView(source, R.id.vColor, "field 'vColor'");
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    target.vMoreCase = Utils.findRequiredView(source, R.id.vMoreCase, "field 'vMoreCase'");
    target.vRecommend = Utils.findRequiredView(source, R.id.vRecommend, "field 'vRecommend'");
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.llRecommend, "field 'llRecommend'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.recyclerPromotions = Utils.findRequiredViewAsType(source, R.id.recyclerPromotions, "field 'recyclerPromotions'", RecyclerView.class);
    target.rlCase = Utils.findRequiredViewAsType(source, R.id.rlCase, "field 'rlCase'", RecyclerView.class);
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerRecommend, "field 'recyclerRecommend'", MyGridView.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vpAd, "field 'vpAd'", RequestTouchViewPager.class);
    target.llIndicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'llIndicators'", LinearLayout.class);
    // The NestedScrollView is found under the id swipe_target, not an id matching its field name,
    // so renaming that id in the layout breaks this lookup.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.llMoreCase = Utils.findRequiredViewAsType(source, R.id.llMoreCase, "field 'llMoreCase'", LinearLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rlAd, "field 'rlAd'", FrameLayout.class);
    target.vpColor = Utils.findRequiredViewAsType(source, R.id.vpColor, "field 'vpColor'", RequestTouchViewPager.class);
    target.gridStoneType = Utils.findRequiredViewAsType(source, R.id.gridStoneType, "field 'gridStoneType'", MyGridView.class);
    target.flColorContent = Utils.findRequiredView(source, R.id.flColorContent, "field 'flColorContent'");
    target.tvEmptyRecommend = Utils.findRequiredViewAsType(source, R.id.tvEmptyRecommend, "field 'tvEmptyRecommend'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    // Found once and used twice: it is cast to ImageView for the fragment's field and given a
    // click listener. The description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_openSuperMacroplate, "field 'iv_openSuperMacroplate' and method 'onClick'");
    target.iv_openSuperMacroplate = Utils.castView(view, R.id.iv_openSuperMacroplate, "field 'iv_openSuperMacroplate'", ImageView.class);
    openSuperMacroplateView = view;
    // DebouncingOnClickListener ignores further clicks from any debouncing listener until the main
    // thread has run the re-enable step it posts after a click, so a quick double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share the fragment's single onClick, which receives the tapped
        // view and has to tell them apart itself.
        target.onClick(p0);
      }
    });
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tvMoreVarieties, "method 'onClick'");
    moreVarietiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMorePromotions, "method 'onClick'");
    morePromotionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreCase, "method 'onClick'");
    moreCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the fragment's fields are
    // touched.
    DirectFragment target = this.target;
    // A second call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vVarieties = null;
    target.tvVarieties = null;
    target.llVarieties = null;
    target.vPromotions = null;
    target.llPromotions = null;
    target.vColor = null;
    target.llColor = null;
    target.vMoreCase = null;
    target.vRecommend = null;
    target.tvRecommend = null;
    target.tvLoadMore = null;
    target.llRecommend = null;
    target.swipeLayout = null;
    target.recyclerPromotions = null;
    target.rlCase = null;
    target.recyclerRecommend = null;
    target.vpAd = null;
    target.llIndicators = null;
    target.nestedScrollView = null;
    target.llMoreCase = null;
    target.rlAd = null;
    target.vpColor = null;
    target.gridStoneType = null;
    target.flColorContent = null;
    target.tvEmptyRecommend = null;
    target.tvOne = null;
    target.tvSymbol = null;
    target.tvTwo = null;
    target.iv_openSuperMacroplate = null;

    // Listeners are removed from the views themselves, not just dropped from fields, because each
    // anonymous listener captures the fragment. Without this, a view that outlives the fragment
    // would keep the fragment reachable.
    openSuperMacroplateView.setOnClickListener(null);
    openSuperMacroplateView = null;
    moreVarietiesView.setOnClickListener(null);
    moreVarietiesView = null;
    morePromotionsView.setOnClickListener(null);
    morePromotionsView = null;
    moreCaseView.setOnClickListener(null);
    moreCaseView = null;
  }
}
