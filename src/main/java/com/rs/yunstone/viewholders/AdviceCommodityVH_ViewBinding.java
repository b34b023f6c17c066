/*
 * Binding for AdviceCommodityVH. It fills the image, name and price fields from the item view and
 * clears them on a single unbind.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class AdviceCommodityVH_ViewBinding implements Unbinder {
    private AdviceCommodityVH target;

    public AdviceCommodityVH_ViewBinding(AdviceCommodityVH target, View source) {
        this.target = target;

        // A missing id or wrong view type makes this lookup throw, with the quoted field name in
        // the message.
        target.ivStoneImg = Utils.findRequiredViewAsType(source, R.id.ivStoneImg, "field 'ivStoneImg'", ImageView.class);
        target.tvStoneName = Utils.findRequiredViewAsType(source, R.id.tvStoneName, "field 'tvStoneName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        AdviceCommodityVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind fails at the check above
        // instead of silently running twice.
        this.target = null;

        target.ivStoneImg = null;
        target.tvStoneName = null;
        target.tvPrice = null;
    }
}
