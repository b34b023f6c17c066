/*
 * Looks up the tv_chatcontent text view in the source view and stores it on the holder; the lookup
 * fails if the view is missing or is not a TextView. unbind nulls the field again and can run only
 * once.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class MessageViewHolder_ViewBinding implements Unbinder {
  private MessageViewHolder target;

  public MessageViewHolder_ViewBinding(MessageViewHolder target, View source) {
    this.target = target;

    target.tv_chatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tv_chatcontent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chatcontent = null;
  }
}
