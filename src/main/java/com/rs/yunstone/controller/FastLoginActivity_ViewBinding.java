/*
 * Connects a FastLoginActivity to its views. The constructor stores the content container in the
 * activity and routes debounced clicks from four views to the activity's onClick, which receives
 * the clicked view so it can tell them apart. The four views are kept in private fields so unbind
 * can detach their listeners; unbind clears everything once, and a second call throws.
 */
package com.rs.yunstone.controller;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  private View view2131230828;

  private View view2131231174;

  private View view2131231797;

  private View view2131231881;

  public FastLoginActivity_ViewBinding(FastLoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FastLoginActivity_ViewBinding(final FastLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the member in the error raised if the id is not found under the source
    // view.
    target.flContentView = Utils.findRequiredView(source, R.id.flContentView, "field 'flContentView'");
    view = Utils.findRequiredView(source, R.id.btn_title_left, "method 'onClick'");
    view2131230828 = view;
    // The debouncing listener ignores further clicks until the one in progress has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLogin, "method 'onClick'");
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    view2131231797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWXLogin, "method 'onClick'");
    view2131231881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastLoginActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContentView = null;

    // Each anonymous listener holds the activity, so removing it stops the views from keeping the
    // activity reachable.
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231797.setOnClickListener(null);
    view2131231797 = null;
    view2131231881.setOnClickListener(null);
    view2131231881 = null;
  }
}
