/*
 * Binds NotificationCenterActivity to its layout: the constructor resolves the list, refresh
 * layout, empty-state views, message-count labels and order hint labels into the activity's
 * fields. It wires the buy-order panel, the sell-order panel and the left title button to the
 * single onClick(View) handler. All three share one handler, so the activity has to tell them
 * apart by the clicked view's id: flBuyOrder, flSellOrder or btn_title_left. unbind() reverses the
 * assignments and detaches the listeners.
 */
package com.rs.yunstone.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

public class NotificationCenterActivity_ViewBinding implements Unbinder {
  private NotificationCenterActivity target;

  /**
   * The binding keeps its own reference for unbind(), so removing listeners does not depend on the
   * activity's fields, which unbind() clears first.
   */
  private View viewBuyOrder;

  private View viewSellOrder;

  private View viewTitleLeft;

  public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target) {
    // Takes the decor view as root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationCenterActivity_ViewBinding(final NotificationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.llEmptyArea = Utils.findRequiredView(source, R.id.llEmptyArea, "field 'llEmptyArea'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvBuyMsgCount = Utils.findRequiredViewAsType(source, R.id.tvBuyMsgCount, "field 'tvBuyMsgCount'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both so a
    // missing id reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.flBuyOrder, "field 'flBuyOrder' and method 'onClick'");
    target.flBuyOrder = view;
    viewBuyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the handler receives the panel itself and can branch
        // on its id.
        target.onClick(v);
      }
    });
    target.tvSellMsgCount = Utils.findRequiredViewAsType(source, R.id.tvSellMsgCount, "field 'tvSellMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flSellOrder, "field 'flSellOrder' and method 'onClick'");
    target.flSellOrder = view;
    viewSellOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvNewOrderHint1 = Utils.findRequiredViewAsType(source, R.id.tvNewOrderHint1, "field 'tvNewOrderHint1'", TextView.class);
    target.tvNewOrderHint2 = Utils.findRequiredViewAsType(source, R.id.tvNewOrderHint2, "field 'tvNewOrderHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationCenterActivity target = this.target;
    // A repeat call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeLayout = null;
    target.llEmptyArea = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvBuyMsgCount = null;
    target.flBuyOrder = null;
    target.tvSellMsgCount = null;
    target.flSellOrder = null;
    target.line = null;
    target.tvNewOrderHint1 = null;
    target.tvNewOrderHint2 = null;

    // Listener removal uses the binding's own references; each anonymous listener captures the
    // activity, so leaving them attached would keep it reachable.
    viewBuyOrder.setOnClickListener(null);
    viewBuyOrder = null;
    viewSellOrder.setOnClickListener(null);
    viewSellOrder = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
