/*
 * Looks up a checkbox, two text views and a container by id. It does no binding logic of its own,
 * so any listeners or state for these views must be set by whoever creates the holder.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

public class ShopTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView tvParent;
    public TextView tvContact;
    public LinearLayout llParent;
    public CheckBox cbParent;

    public ShopTitleViewHolder(View itemView) {
        super(itemView);
        cbParent = itemView.findViewById(R.id.cbParent);
        tvContact = itemView.findViewById(R.id.tvContact);
        llParent = itemView.findViewById(R.id.llParent);
        tvParent = itemView.findViewById(R.id.tvParent);
    }

}
