/*
 * Fills the personal-item holder's icon and two text fields by id from the source view and nulls
 * them on unbind. A missing id or wrong class throws at construction, which happens inside
 * ButterKnife.bind, before the holder's icon resize reads ivIcon.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class PersonalItemViewHolder_ViewBinding implements Unbinder {
  private PersonalItemViewHolder target;

  public PersonalItemViewHolder_ViewBinding(PersonalItemViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalItemViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvCount = null;
  }
}
