/*
 * Butter Knife style binding for FiveTreasureActivity. The constructor fills the activity's list,
 * empty-area and search fields from the source view. It gives the back and right title buttons
 * their own debouncing listeners, because the activity's handlers take no view argument. unbind
 * reverses all of this and can run only once.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

/**
 * Binds FiveTreasureActivity's list and search views, and routes the back button to onClick and the right title button to setSearchMode.
 */
public class FiveTreasureActivity_ViewBinding implements Unbinder {
  private FiveTreasureActivity target;

  private View viewTitleLeft;

  private View viewTitleRight;

  /**
   * Searches the window's decor view, so the activity's layout must be set before binding.
   */
  public FiveTreasureActivity_ViewBinding(FiveTreasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiveTreasureActivity_ViewBinding(final FiveTreasureActivity target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", WrapRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    // llEmptyArea, ivSearch, inputLayout and tvSearch are bound as plain View with no type cast,
    // so any view type in the layout fits them.
    target.llEmptyArea = Utils.findRequiredView(source, R.id.llEmptyArea, "field 'llEmptyArea'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.inputLayout = Utils.findRequiredView(source, R.id.inputLayout, "field 'inputLayout'");
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    // onClick() takes no view, so this button needs a listener of its own instead of a shared one.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    viewTitleLeft = view;
    // Each anonymous listener captures target, so it must be detached in unbind to stop the view
    // from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'setSearchMode'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSearchMode();
      }
    });
  }

  @Override
  public void unbind() {
    FiveTreasureActivity target = this.target;
    // this.target is set to null first, so calling unbind a second time throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeLayout = null;
    target.llEmptyArea = null;
    target.tv_title = null;
    target.etTitle = null;
    target.ivSearch = null;
    target.inputLayout = null;
    target.tvSearch = null;

    // Listeners are cleared on the views kept in this binding, because the activity's own fields
    // were nulled just above.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
