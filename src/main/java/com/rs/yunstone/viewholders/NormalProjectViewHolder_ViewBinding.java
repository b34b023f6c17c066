/*
 * ButterKnife binder for NormalProjectViewHolder. The constructor assigns its image and two text
 * fields from the source view, and unbind sets them back to null.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class NormalProjectViewHolder_ViewBinding implements Unbinder {
  private NormalProjectViewHolder target;

  public NormalProjectViewHolder_ViewBinding(NormalProjectViewHolder target, View source) {
    this.target = target;

    // This throws if ivProject is absent or not an ImageView, so the layout must declare all three
    // ids with matching types.
    target.ivProject = Utils.findRequiredViewAsType(source, R.id.ivProject, "field 'ivProject'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvProjectContent = Utils.findRequiredViewAsType(source, R.id.tvProjectContent, "field 'tvProjectContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalProjectViewHolder target = this.target;
    // Guards against double unbinding: the target field is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProject = null;
    target.tvProjectName = null;
    target.tvProjectContent = null;
  }
}
