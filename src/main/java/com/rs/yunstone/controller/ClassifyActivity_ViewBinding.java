/*
 * Butter Knife style binding. The constructor looks up each required view in the source view and
 * writes it into ClassifyActivity's fields. The three title buttons share one debouncing listener.
 * unbind nulls those fields and detaches the listeners. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set; a required id that isn't
 * found makes the lookup throw.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

/**
 * Binds ClassifyActivity's type list and content container, and routes the three title buttons to
 * its onClick.
 */
public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  private View viewTitleLeft;

  private View viewTitle;

  private View viewTitleRight;

  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    View view;
    target.listClassify = Utils.findRequiredViewAsType(source, R.id.listClassify, "field 'listClassify'", ListView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // One listener serves all three buttons. onClick receives the tapped view, so the activity
    // tells the buttons apart by that view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    };
    // The clicked views are kept in fields of their own so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_title_right, "method 'onClick'");
    viewTitleRight = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ClassifyActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listClassify = null;
    target.flContainer = null;

    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
  }
}
