/*
 * Binds a GlobalSearchFragment to its layout. The constructor stores five views in the fragment's
 * fields and makes the tvClearHistory view call the fragment's clearHistory on click. unbind nulls
 * those fields, detaches the listener, and throws IllegalStateException on a second call.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FlowLayout;

public class GlobalSearchFragment_ViewBinding implements Unbinder {
  private GlobalSearchFragment target;

  private View clearHistoryView;

  public GlobalSearchFragment_ViewBinding(final GlobalSearchFragment target, View source) {
    this.target = target;

    View view;
    target.flowRecent = Utils.findRequiredViewAsType(source, R.id.flowRecent, "field 'flowRecent'", FlowLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, R.id.flowHot, "field 'flowHot'", FlowLayout.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.flHistory, "field 'flHistory'", FrameLayout.class);
    target.tvEmptyHistory = Utils.findRequiredViewAsType(source, R.id.tvEmptyHistory, "field 'tvEmptyHistory'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    // Found only for its click and held in clearHistoryView, since the fragment has no field for
    // it; a layout without this id throws here.
    view = Utils.findRequiredView(source, R.id.tvClearHistory, "method 'clearHistory'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    GlobalSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowRecent = null;
    target.flowHot = null;
    target.flHistory = null;
    target.tvEmptyHistory = null;
    target.llHistory = null;

    // Removing the listener drops the view's hold on the fragment, which the anonymous listener
    // captures.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
