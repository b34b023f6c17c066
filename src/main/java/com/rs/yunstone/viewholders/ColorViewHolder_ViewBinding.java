/*
 * Binding for ColorViewHolder. The constructor fills the type image and text from the item view,
 * and unbind nulls them once.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class ColorViewHolder_ViewBinding implements Unbinder {
    private ColorViewHolder target;

    public ColorViewHolder_ViewBinding(ColorViewHolder target, View source) {
        this.target = target;

        // The lookup throws, naming the quoted field, if the view is missing or is not a TextView.
        target.tvStoneType = Utils.findRequiredViewAsType(source, R.id.tvStoneType, "field 'tvStoneType'", TextView.class);
        target.ivStoneType = Utils.findRequiredViewAsType(source, R.id.ivStoneType, "field 'ivStoneType'", ImageView.class);
    }

    @Override
    public void unbind() {
        ColorViewHolder target = this.target;
        // After one unbind, target is null, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoneType = null;
        target.ivStoneType = null;
    }
}
