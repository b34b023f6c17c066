/*
 * Binds a name and an area text view through Butter Knife, with no other setup.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class SecondClassifyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvArea)
    public TextView tvArea;

    public SecondClassifyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
