/*
 * Fills the link-message holder's view fields from views found by id in the source view, and nulls
 * them again on unbind. A missing id, or a view of the wrong class, throws while binding instead
 * of leaving a null field.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class LinkMessageViewHolder_ViewBinding implements Unbinder {
  private LinkMessageViewHolder target;

  public LinkMessageViewHolder_ViewBinding(LinkMessageViewHolder target, View source) {
    this.target = target;

    target.tvLinkSubTitle = Utils.findRequiredViewAsType(source, R.id.tvLinkSubTitle, "field 'tvLinkSubTitle'", TextView.class);
    target.tvLinkTitle = Utils.findRequiredViewAsType(source, R.id.tvLinkTitle, "field 'tvLinkTitle'", TextView.class);
    target.ivLinkPreview = Utils.findRequiredViewAsType(source, R.id.ivLinkPreview, "field 'ivLinkPreview'", ImageView.class);
    // Looked up without a class check, so the view under this id may be any View type.
    target.tv_chatcontent = Utils.findRequiredView(source, R.id.tv_chatcontent, "field 'tv_chatcontent'");
  }

  @Override
  public void unbind() {
    LinkMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLinkSubTitle = null;
    target.tvLinkTitle = null;
    target.ivLinkPreview = null;
    target.tv_chatcontent = null;
  }
}
