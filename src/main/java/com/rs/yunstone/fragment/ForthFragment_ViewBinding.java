/*
 * ButterKnife binder that fills four view fields of a ForthFragment from a source view and clears
 * them again on unbind.
 */
package com.rs.yunstone.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SwipeToLoadLayout;

/**
 * Binds the views of ForthFragment by id.
 */
public class ForthFragment_ViewBinding<T extends ForthFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ForthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and names the field
    // in the message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeToLoadLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.flHintArea = Utils.findRequiredView(source, R.id.flHintArea, "field 'flHintArea'");
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.loginBtn, "field 'loginBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeLayout = null;
    target.swipeTarget = null;
    target.flHintArea = null;
    target.loginBtn = null;

    // Dropping target marks the bindings as cleared for the check above.
    this.target = null;
  }
}
