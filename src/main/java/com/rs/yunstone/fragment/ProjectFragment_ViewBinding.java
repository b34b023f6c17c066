/*
 * Finds the swipe layout and its recycler view in the fragment's inflated view and stores them in
 * the fragment's fields. unbind clears those fields, and it must be called only once.
 */
package com.rs.yunstone.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;
import com.rs.yunstone.view.WrapRecyclerView;

/**
 * Binds the views of ProjectFragment by id.
 */
public class ProjectFragment_ViewBinding<T extends ProjectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectFragment_ViewBinding(final T target, View source) {
    // The target is kept so that unbind can later clear the fields it set here.
    this.target = target;

    // If either id is missing from source, or the view has the wrong type, the lookup throws, and
    // the quoted name goes into the error message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout = null;
    target.swipeTarget = null;

    // This is cleared last, so that any later unbind call hits the check above.
    this.target = null;
  }
}
