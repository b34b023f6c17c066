/*
 * Binds and clears the two text view fields of a BigMarketViewHolder: the constructor looks each
 * one up by id in the source view, and unbind nulls them so the holder stops referencing those
 * views.
 */
package com.rs.yunstone.viewholders;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class BigMarketViewHolder_ViewBinding<T extends BigMarketViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BigMarketViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBigMarketStoneName = Utils.findRequiredViewAsType(source, R.id.tvBigMarketStoneName, "field 'tvBigMarketStoneName'", TextView.class);
    target.tvBigMarketStoneStore = Utils.findRequiredViewAsType(source, R.id.tvBigMarketStoneStore, "field 'tvBigMarketStoneStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBigMarketStoneName = null;
    target.tvBigMarketStoneStore = null;

    this.target = null;
  }
}
