/*
 * Fills and later clears the view fields of a ComboItemVh. The constructor looks up each id in the
 * source view. unbind nulls every field and can run only once per binding.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class ComboItemVh_ViewBinding implements Unbinder {
  private ComboItemVh target;

  @UiThread
  public ComboItemVh_ViewBinding(ComboItemVh target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not an
    // ImageView or TextView as declared, so a layout change fails here rather than later.
    target.ivComboItemImg = Utils.findRequiredViewAsType(source, R.id.ivComboItemImg, "field 'ivComboItemImg'", ImageView.class);
    target.tvComboOrigin = Utils.findRequiredViewAsType(source, R.id.tvComboOrigin, "field 'tvComboOrigin'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvSoldHint = Utils.findRequiredViewAsType(source, R.id.tvSoldHint, "field 'tvSoldHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboItemVh target = this.target;
    // A second unbind call lands here, because the target reference is cleared below before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivComboItemImg = null;
    target.tvComboOrigin = null;
    target.ivAdd = null;
    target.tvSoldHint = null;
  }
}
