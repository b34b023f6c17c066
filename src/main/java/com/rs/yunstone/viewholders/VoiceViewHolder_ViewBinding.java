/*
 * Binds five VoiceViewHolder fields to views found under a source view and clears them on unbind.
 * The constructor must run before the holder's fields are used, and unbind works only once.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class VoiceViewHolder_ViewBinding implements Unbinder {
  private VoiceViewHolder target;

  public VoiceViewHolder_ViewBinding(VoiceViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent from the
    // source layout, so a layout mismatch shows up at bind time.
    target.ivVoiceAnim = Utils.findRequiredViewAsType(source, R.id.ivVoiceAnim, "field 'ivVoiceAnim'", ImageView.class);
    target.tvVoiceLength = Utils.findRequiredViewAsType(source, R.id.tvVoiceLength, "field 'tvVoiceLength'", TextView.class);
    target.tv_chatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tv_chatcontent'", TextView.class);
    target.fl_chatcontent = Utils.findRequiredView(source, R.id.fl_chatcontent, "field 'fl_chatcontent'");
    target.ivPlayFlag = Utils.findRequiredView(source, R.id.ivPlayFlag, "field 'ivPlayFlag'");
  }

  @Override
  public void unbind() {
    VoiceViewHolder target = this.target;
    // The target is read and nulled before the fields are cleared, so a second unbind throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoiceAnim = null;
    target.tvVoiceLength = null;
    target.tv_chatcontent = null;
    target.fl_chatcontent = null;
    target.ivPlayFlag = null;
  }
}
