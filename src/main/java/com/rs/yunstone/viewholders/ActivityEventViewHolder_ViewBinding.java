/*
 * View binding for ActivityEventViewHolder. The constructor fills the holder's four public view
 * fields from the source view. unbind sets them back to null and can run only once.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class ActivityEventViewHolder_ViewBinding implements Unbinder {
    private ActivityEventViewHolder target;

    public ActivityEventViewHolder_ViewBinding(ActivityEventViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. Butter Knife throws when the id is missing or the view has the
        // wrong type, and the quoted field name appears in that message.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityEventViewHolder target = this.target;
        // A second unbind throws. Clearing target first is what marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.ivBanner = null;
        target.tvTitle = null;
        target.tvDes = null;
    }
}
