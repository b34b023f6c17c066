package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;

/**
 * Row of a place list: title, address and the check mark of the selected place.
 */
public class LocationViewHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public TextView tvAddress;
    public ImageView icCheck;

    public LocationViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tvTitle);
        tvAddress = itemView.findViewById(R.id.tvAddress);
        icCheck = itemView.findViewById(R.id.icCheck);
    }
}
