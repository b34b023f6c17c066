/*
 * Assigns the six view fields of ClassifyContentFragment from the inflated layout, each lookup
 * throwing if its id is missing or of the wrong type. unbind sets all six fields back to null and
 * throws if called a second time.
 */
package com.rs.yunstone.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.SwipeToLoadLayout;

public class ClassifyContentFragment_ViewBinding implements Unbinder {
  private ClassifyContentFragment target;

  public ClassifyContentFragment_ViewBinding(ClassifyContentFragment target, View source) {
    this.target = target;

    target.tvGoIntoChannel = Utils.findRequiredViewAsType(source, R.id.tvGoIntoChannel, "field 'tvGoIntoChannel'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.tvLoadingHint = Utils.findRequiredViewAsType(source, R.id.tvLoadingHint, "field 'tvLoadingHint'", TextView.class);
    // llEmptyArea is kept as a plain View, so no type cast is checked for it.
    target.llEmptyArea = Utils.findRequiredView(source, R.id.llEmptyArea, "field 'llEmptyArea'");
    target.google_progress = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'google_progress'", LSProgressView2.class);
    // The fragment's recyclerView field is filled from the view with id swipe_target, not from an
    // id named after the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoIntoChannel = null;
    target.swipeLayout = null;
    target.tvLoadingHint = null;
    target.llEmptyArea = null;
    target.google_progress = null;
    target.recyclerView = null;
  }
}
