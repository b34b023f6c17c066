/*
 * Wires views and click handlers into NineNineListActivity's fields and undoes that wiring on
 * unbind. The constructor looks up each required view by id, casting where a type is needed, and
 * stores it in the activity. It also attaches debouncing click listeners to the two title buttons,
 * which call onClick and setSearchMode. unbind clears the view fields and detaches those
 * listeners, and it may run only once per instance.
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

public class NineNineListActivity_ViewBinding implements Unbinder {
  private NineNineListActivity target;

  private View btnTitleLeft;
  private View btnTitleRight;

  public NineNineListActivity_ViewBinding(NineNineListActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NineNineListActivity_ViewBinding(final NineNineListActivity target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", WrapRecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.llEmptyArea = Utils.findRequiredView(source, R.id.llEmptyArea, "field 'llEmptyArea'");
    target.inputLayout = Utils.findRequiredView(source, R.id.inputLayout, "field 'inputLayout'");
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ivSearch = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.tvSearch = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    // One local reused for both buttons; the button fields keep them for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    btnTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'setSearchMode'");
    btnTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSearchMode();
      }
    });
  }

  @Override
  public void unbind() {
    NineNineListActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeLayout = null;
    target.llEmptyArea = null;
    target.inputLayout = null;
    target.etTitle = null;
    target.tv_title = null;
    target.ivSearch = null;
    target.tvSearch = null;

    // Detaching the listeners drops the buttons' references to the activity held through the click
    // callbacks.
    btnTitleLeft.setOnClickListener(null);
    btnTitleLeft = null;
    btnTitleRight.setOnClickListener(null);
    btnTitleRight = null;
  }
}
