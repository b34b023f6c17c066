/*
 * Binds one label text view through Butter Knife.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class StoneClassifyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvLabel) public TextView tvLabel;

    public StoneClassifyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
