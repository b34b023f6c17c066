/*
 * Writes the location holder's three view fields from ids in the source view and nulls them on
 * unbind, which drops the references to the row's views. Binding throws if an id is missing or its
 * view has the wrong class.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class LocationMessageViewHolder_ViewBinding implements Unbinder {
  private LocationMessageViewHolder target;

  public LocationMessageViewHolder_ViewBinding(LocationMessageViewHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.fl_content = Utils.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    LocationMessageViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.fl_content = null;
    target.ivMap = null;
  }
}
