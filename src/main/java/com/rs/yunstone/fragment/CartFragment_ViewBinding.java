/*
 * Binds the cart fragment's list, refresh layout, select-all box, totals, settle area and
 * title-bar views into the fragment's fields. Clicks on five of these views go to the fragment's
 * single onViewClick method, which receives the clicked view to tell them apart. Each clickable
 * view is also held in a field here, so unbind can still clear its listener after the fragment's
 * own fields are nulled. Unbinding twice throws.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * These references are held only so unbind can remove the click listeners, including for a view
   * the fragment keeps no field for.
   */
  private View tvSubmitView;
  private View optionBtnView;
  private View btnTitleLeftView;
  private View tvShareView;
  private View btnTitleRightView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", WrapRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
    target.tvAreaChecked = Utils.findRequiredViewAsType(source, R.id.tvAreaChecked, "field 'tvAreaChecked'", TextView.class);
    target.tvAmountChecked = Utils.findRequiredViewAsType(source, R.id.tvAmountChecked, "field 'tvAmountChecked'", TextView.class);
    // If tvSubmit is absent, the lookup throws and this description is used in the exception
    // message.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'tvOption'", TextView.class);
    // optionBtn and left are stored as plain View, so no cast is checked; their field names differ
    // from the ids btn_title_right_second and btn_title_left.
    view = Utils.findRequiredView(source, R.id.btn_title_right_second, "field 'optionBtn' and method 'onViewClick'");
    target.optionBtn = view;
    optionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'left' and method 'onViewClick'");
    target.left = view;
    btnTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClick'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tvMsgNum, "field 'tvMsgNum'", TextView.class);
    // flSettle is also kept as a plain View and gets no click listener.
    target.flSettle = Utils.findRequiredView(source, R.id.flSettle, "field 'flSettle'");
    // btn_title_right is wired for clicks only; the fragment has no field for it, so
    // btnTitleRightView is unbind's only handle on it.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onViewClick'");
    btnTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeLayout = null;
    target.cbCheckAll = null;
    target.tvAreaChecked = null;
    target.tvAmountChecked = null;
    target.tvSubmit = null;
    target.tvOption = null;
    target.optionBtn = null;
    target.left = null;
    target.tvShare = null;
    target.tvMsgNum = null;
    target.flSettle = null;

    // Listeners are removed through the views held here, which are still set even though the
    // fragment's fields were nulled above.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    optionBtnView.setOnClickListener(null);
    optionBtnView = null;
    btnTitleLeftView.setOnClickListener(null);
    btnTitleLeftView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    btnTitleRightView.setOnClickListener(null);
    btnTitleRightView = null;
  }
}
