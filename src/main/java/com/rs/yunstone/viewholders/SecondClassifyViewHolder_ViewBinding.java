/*
 * Fills the tvName and tvArea text fields of a SecondClassifyViewHolder from the item view,
 * checking each by id and type, and clears both on unbind. The stored target is set to null before
 * the fields are cleared, so a repeated unbind throws IllegalStateException.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class SecondClassifyViewHolder_ViewBinding implements Unbinder {
    private SecondClassifyViewHolder target;

    public SecondClassifyViewHolder_ViewBinding(SecondClassifyViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    }

    @Override
    public void unbind() {
        SecondClassifyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvArea = null;
    }
}
