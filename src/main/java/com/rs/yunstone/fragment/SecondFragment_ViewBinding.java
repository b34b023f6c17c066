/*
 * Connects a SecondFragment to the views of its inflated layout and routes their clicks to it. The
 * constructor looks up each required id in the source view and stores the result in the fragment's
 * field. For five views it also attaches a debouncing click listener that forwards to the
 * fragment's onClick. unbind reverses this: it nulls every field the constructor set, detaches the
 * five listeners and drops the fragment reference, so a second unbind fails. The constructor must
 * run on the UI thread after the layout exists, and unbind must run before the views are
 * discarded.
 */
package com.rs.yunstone.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.MyGridView;
import com.rs.yunstone.view.RequestTouchViewPager;
import com.rs.yunstone.view.SwipeToLoadLayout;

public class SecondFragment_ViewBinding<T extends SecondFragment> implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  protected T target;

  /**
   * Click views are kept here only so unbind can remove their listeners. The last three have no
   * matching fragment field.
   */
  private View openMoreProductView;

  private View openMoreShopView;

  private View btnTitleLeftView;

  private View btnTitleView;

  private View btnTitleRightView;

  @UiThread
  public SecondFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with its description string when the id is missing from the layout, so a
    // layout change that drops an id breaks binding here at construction rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vpAd, "field 'vpAd'", RequestTouchViewPager.class);
    target.llIndicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'llIndicators'", LinearLayout.class);
    target.tvTitleTtem = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tvTitleTtem'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // The scroll view field is bound to the swipe_target id, not to an id named after the field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'nestedScrollView'", NestedScrollView.class);
    target.title_bar_bg = Utils.findRequiredView(source, R.id.title_bar_bg, "field 'title_bar_bg'");
    target.ivAllNoData = Utils.findRequiredViewAsType(source, R.id.ivAllNoData, "field 'ivAllNoData'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
    target.ivNoData2 = Utils.findRequiredViewAsType(source, R.id.ivNoData2, "field 'ivNoData2'", ImageView.class);
    // The same local variable is reused for each clickable lookup. The copy in the private field
    // is what keeps each view reachable for unbind.
    View view = Utils.findRequiredView(source, R.id.openMoreProduct, "field 'openMoreProduct' and method 'onClick'");
    target.openMoreProduct = view;
    openMoreProductView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and passes one
    // through doClick. Every listener here calls the same onClick, so the fragment must tell the
    // source apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openMoreShop, "field 'openMoreShop' and method 'onClick'");
    target.openMoreShop = view;
    openMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAd = Utils.findRequiredView(source, R.id.rlAd, "field 'rlAd'");
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.rlItem1 = Utils.findRequiredView(source, R.id.rlItem1, "field 'rlItem1'");
    target.rlItem2 = Utils.findRequiredView(source, R.id.rlItem2, "field 'rlItem2'");
    target.rlItem3 = Utils.findRequiredView(source, R.id.rlItem3, "field 'rlItem3'");
    target.rlItem4 = Utils.findRequiredView(source, R.id.rlItem4, "field 'rlItem4'");
    target.rlItem5 = Utils.findRequiredView(source, R.id.rlItem5, "field 'rlItem5'");
    // Title buttons are bound only for clicks; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    btnTitleLeftView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so the null check and the clearing below act on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.swipeLayout = null;
    target.vpAd = null;
    target.llIndicators = null;
    target.tvTitleTtem = null;
    target.gridView = null;
    target.nestedScrollView = null;
    target.title_bar_bg = null;
    target.ivAllNoData = null;
    target.ivNoData = null;
    target.ivNoData2 = null;
    target.openMoreProduct = null;
    target.openMoreShop = null;
    target.rlAd = null;
    target.llProduct = null;
    target.rlItem1 = null;
    target.rlItem2 = null;
    target.rlItem3 = null;
    target.rlItem4 = null;
    target.rlItem5 = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which reference the
    // fragment.
    openMoreProductView.setOnClickListener(null);
    openMoreProductView = null;
    openMoreShopView.setOnClickListener(null);
    openMoreShopView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    btnTitleView.setOnClickListener(null);
    btnTitleView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;

    this.target = null;
  }
}
