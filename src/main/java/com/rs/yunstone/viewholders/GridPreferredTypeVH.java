/*
 * Holds the image, name, price and original price views of one preferred-type grid cell.
 * ButterKnife fills them in the constructor.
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

public class GridPreferredTypeVH extends RecyclerView.ViewHolder {

    @BindView(R.id.ivStoneImg)
    public ImageView ivStoneImg;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvOriginalPrice)
    public TextView tvOriginalPrice;

    public GridPreferredTypeVH(@NonNull View itemView) {
        super(itemView);
        // Fields stay null until this call completes; it throws if a view is missing.
        ButterKnife.bind(this, itemView);
    }
}
