/*
 * Sets the notification holder's four view fields from id lookups in the source view and nulls
 * them on unbind. A missing id, or a text id bound to a non-TextView, throws during construction;
 * unbind may be called only once.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class NotifyViewHolder_ViewBinding implements Unbinder {
  private NotifyViewHolder target;

  public NotifyViewHolder_ViewBinding(NotifyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.cardContent = Utils.findRequiredView(source, R.id.cardContent, "field 'cardContent'");
  }

  @Override
  public void unbind() {
    NotifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.cardContent = null;
  }
}
