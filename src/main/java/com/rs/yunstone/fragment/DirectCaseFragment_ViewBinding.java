/*
 * Connects a fragment to the views of its inflated layout, in the way Butter Knife binding classes
 * do. The constructor looks up each required view by resource id, stores it in the matching field
 * of the fragment and attaches a click listener to nine views, all forwarding to the fragment's
 * single onClick method. References to those nine views are kept here so that unbind can later
 * detach their listeners. unbind is meant to be called once, clearing every field it set and every
 * listener it attached.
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

public class DirectCaseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set by the constructor and nulled by unbind; a null value is how
   * unbind detects a second call.
   */
  private DirectCaseFragment target;

  /**
   * This field and the eight below hold the views that got a click listener, so unbind can detach
   * the listener later; they are not written to the fragment itself.
   */
  private View llMoreScanningView;

  private View llDirectlyView;

  private View ivOpenSuperMacroplateView;

  private View tvMoreVarietiesView;

  private View btnTitleView;

  private View btnTitleRightView;

  private View btnTitleLeftView;

  private View tvMorePreferredView;

  private View tvMoreColorView;

  /**
   * The source view is the root to search for ids. Every lookup is required, so a missing id or a
   * wrong view type throws, and any fields assigned before that failure stay set on the fragment.
   */
  public DirectCaseFragment_ViewBinding(final DirectCaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, while findRequiredViewAsType also checks the class.
    // The quoted text only names the binding in the error message when a lookup fails.
    target.vVarieties = Utils.findRequiredView(source, R.id.vVarieties, "field 'vVarieties'");
    target.tvVarieties = Utils.findRequiredViewAsType(source, R.id.tvVarieties, "field 'tvVarieties'", TextView.class);
    target.llVarieties = Utils.findRequiredViewAsType(source, R.id.llVarieties, "field 'llVarieties'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'tvLoadMore'", TextView.class);
    target.gridColorType = Utils.findRequiredViewAsType(source, R.id.gridColorType, "field 'gridColorType'", MyGridView.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    target.vColor = Utils.findRequiredView(source, R.id.vColor, "field 'vColor'");
    target.recyclerScanning = Utils.findRequiredViewAsType(source, R.id.recyclerScanning, "field 'recyclerScanning'", RecyclerView.class);
    // One lookup serves both a field and a listener: the untyped view is kept for the listener,
    // and a cast copy is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.llMoreScanning, "field 'llMoreScanning' and method 'onClick'");
    target.llMoreScanning = Utils.castView(view, R.id.llMoreScanning, "field 'llMoreScanning'", LinearLayout.class);
    llMoreScanningView = view;
    // Each listener in this constructor calls the same target.onClick with the clicked view, so
    // the fragment must tell the sources apart by view id. The debouncing base class drops repeat
    // clicks that arrive in quick succession, so a rapid double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's final parameter, not this.target, so it still points at the
        // fragment after unbind nulls the field; unbind therefore also removes these listeners.
        target.onClick(p0);
      }
    });
    target.vMoreScanning = Utils.findRequiredView(source, R.id.vMoreScanning, "field 'vMoreScanning'");
    target.vScanning = Utils.findRequiredView(source, R.id.vScanning, "field 'vScanning'");
    target.vpBd = Utils.findRequiredViewAsType(source, R.id.vpBd, "field 'vpBd'", RequestTouchViewPager.class);
    target.llBannerIndicators = Utils.findRequiredViewAsType(source, R.id.llBannerIndicators, "field 'llBannerIndicators'", LinearLayout.class);
    target.tvDirectlyOperated = Utils.findRequiredViewAsType(source, R.id.tvDirectlyOperated, "field 'tvDirectlyOperated'", TextView.class);
    target.gridDirectlyType = Utils.findRequiredViewAsType(source, R.id.gridDirectlyType, "field 'gridDirectlyType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llDirectly, "field 'llDirectly' and method 'onClick'");
    target.llDirectly = Utils.castView(view, R.id.llDirectly, "field 'llDirectly'", LinearLayout.class);
    llDirectlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vDirectly = Utils.findRequiredView(source, R.id.vDirectly, "field 'vDirectly'");
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.llRecommend, "field 'llRecommend'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerRecommend, "field 'recyclerRecommend'", MyGridView.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vpAd, "field 'vpAd'", RequestTouchViewPager.class);
    // The layout id swipe_target is stored in the nestedScrollView field, so layout and field
    // names differ here.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rlAd, "field 'rlAd'", FrameLayout.class);
    target.gridStoneType = Utils.findRequiredViewAsType(source, R.id.gridStoneType, "field 'gridStoneType'", MyGridView.class);
    target.gridPreferredType = Utils.findRequiredViewAsType(source, R.id.gridPreferredType, "field 'gridPreferredType'", MyGridView.class);
    target.tvEmptyRecommend = Utils.findRequiredViewAsType(source, R.id.tvEmptyRecommend, "field 'tvEmptyRecommend'", TextView.class);
    // Same pattern as llMoreScanning: one view gets both an ImageView field on the fragment and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_openSuperMacroplate, "field 'iv_openSuperMacroplate' and method 'onClick'");
    target.iv_openSuperMacroplate = Utils.castView(view, R.id.iv_openSuperMacroplate, "field 'iv_openSuperMacroplate'", ImageView.class);
    ivOpenSuperMacroplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'llIndicators'", LinearLayout.class);
    // From here on, views only get a click listener. The fragment has no field for them, so the
    // reference saved just below is the only handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.tvMoreVarieties, "method 'onClick'");
    tvMoreVarietiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title, "method 'onClick'");
    btnTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onClick'");
    btnTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMorePreferred, "method 'onClick'");
    tvMorePreferredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoreColor, "method 'onClick'");
    tvMoreColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor. The fragment's view fields become null, and listeners are removed from
   * the views so they no longer call into the fragment.
   */
  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing after the field itself is set to
    // null.
    DirectCaseFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so a failure partway through clearing still leaves
    // this binding marked as cleared.
    this.target = null;

    // Each field set in the constructor is reset here. Fields that were never written, such as
    // those for listener-only views, are not touched.
    target.vVarieties = null;
    target.tvVarieties = null;
    target.llVarieties = null;
    target.tvRecommend = null;
    target.tvLoadMore = null;
    target.gridColorType = null;
    target.llColor = null;
    target.vColor = null;
    target.recyclerScanning = null;
    target.llMoreScanning = null;
    target.vMoreScanning = null;
    target.vScanning = null;
    target.vpBd = null;
    target.llBannerIndicators = null;
    target.tvDirectlyOperated = null;
    target.gridDirectlyType = null;
    target.llDirectly = null;
    target.vDirectly = null;
    target.llRecommend = null;
    target.swipeLayout = null;
    target.recyclerRecommend = null;
    target.vpAd = null;
    target.nestedScrollView = null;
    target.rlAd = null;
    target.gridStoneType = null;
    target.gridPreferredType = null;
    target.tvEmptyRecommend = null;
    target.iv_openSuperMacroplate = null;
    target.llIndicators = null;

    // Each listener captures the fragment, so removing it stops a view that outlives the fragment
    // from holding the fragment or calling onClick. These calls assume the constructor finished,
    // because a saved view reference left null would throw here.
    llMoreScanningView.setOnClickListener(null);
    llMoreScanningView = null;
    llDirectlyView.setOnClickListener(null);
    llDirectlyView = null;
    ivOpenSuperMacroplateView.setOnClickListener(null);
    ivOpenSuperMacroplateView = null;
    tvMoreVarietiesView.setOnClickListener(null);
    tvMoreVarietiesView = null;
    btnTitleView.setOnClickListener(null);
    btnTitleView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    tvMorePreferredView.setOnClickListener(null);
    tvMorePreferredView = null;
    tvMoreColorView.setOnClickListener(null);
    tvMoreColorView = null;
  }
}
