/*
 * Fills the fragment's ivAd and tvStep fields from the given root view, throwing if either id is
 * missing or has the wrong type; unbind nulls both fields and can run only once.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class AdFragment_ViewBinding implements Unbinder {
  private AdFragment target;

  public AdFragment_ViewBinding(AdFragment target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'ivAd'", ImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
  }

  @Override
  public void unbind() {
    AdFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvStep = null;
  }
}
