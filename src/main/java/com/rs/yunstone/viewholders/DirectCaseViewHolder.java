/*
 * Holds the types label, stone label and image of a direct case row. ButterKnife fills the three
 * fields in the constructor from itemView.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class DirectCaseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTypes)
    public TextView tvTypes;
    @BindView(R.id.tvStone)
    public TextView tvStone;
    @BindView(R.id.ivStoneImg)
    public ImageView ivStoneImg;

    public DirectCaseViewHolder(@NonNull View itemView) {
        super(itemView);
        // After this call the fields are populated; if binding fails it throws and no holder is
        // created.
        ButterKnife.bind(this, itemView);
    }
}
