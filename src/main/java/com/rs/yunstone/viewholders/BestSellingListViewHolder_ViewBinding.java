/*
 * Binding for BestSellingListViewHolder. It fills four view fields from the item view and clears
 * them on a single unbind.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rs.yunstone.R;

public class BestSellingListViewHolder_ViewBinding implements Unbinder {
    private BestSellingListViewHolder target;

    public BestSellingListViewHolder_ViewBinding(BestSellingListViewHolder target, View source) {
        this.target = target;

        target.ivStone = Utils.findRequiredViewAsType(source, R.id.ivStone, "field 'ivStone'", ImageView.class);
        target.tvStone = Utils.findRequiredViewAsType(source, R.id.tvStone, "field 'tvStone'", TextView.class);
        // llContent is declared as a plain View, so it uses findRequiredView with no type check.
        // The other fields are checked against their declared widget class.
        target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    }

    @Override
    public void unbind() {
        BestSellingListViewHolder target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStone = null;
        target.tvStone = null;
        target.llContent = null;
        target.tvArea = null;
    }
}
