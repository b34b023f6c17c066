/*
 * Looks up the views of an inflated SpotGoodsListFragment layout and stores them in the fragment's
 * fields. The left title button is wired to onClick() and the right one to setSearchMode();
 * neither handler is given the clicked view. unbind clears the fields and the two button
 * listeners. It may run only once, and a second call throws IllegalStateException.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

public class SpotGoodsListFragment_ViewBinding implements Unbinder {
  private SpotGoodsListFragment target;

  private View view2131230828;

  private View view2131230830;

  public SpotGoodsListFragment_ViewBinding(final SpotGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", WrapRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    // inputLayout, llEmptyArea, ivSearch and tvSearch are bound as plain Views with no type check,
    // since the fragment only toggles their visibility.
    target.inputLayout = Utils.findRequiredView(source, R.id.inputLayout, "field 'inputLayout'");
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.llEmptyArea = Utils.findRequiredView(source, R.id.llEmptyArea, "field 'llEmptyArea'");
    target.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The clicked view is dropped because setSearchMode takes no arguments. The debouncing
    // listener collapses rapid repeat taps into one call.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'setSearchMode'");
    view2131230830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSearchMode();
      }
    });
  }

  @Override
  public void unbind() {
    SpotGoodsListFragment target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails at this check instead
    // of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeLayout = null;
    target.inputLayout = null;
    target.etTitle = null;
    target.tv_title = null;
    target.tvLocation = null;
    target.llEmptyArea = null;
    target.ivSearch = null;
    target.tvSearch = null;

    // The listeners hold the fragment, so detaching them releases it even if the button views are
    // kept elsewhere.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131230830.setOnClickListener(null);
    view2131230830 = null;
  }
}
