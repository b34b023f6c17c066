/*
 * Row holder with an icon and two texts whose icon can be forced to a square of a given width.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class PersonalItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvCount)
    public TextView tvCount;

    public PersonalItemViewHolder(View itemView, int colWidth) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Zero keeps the layout's own icon size; any other value, e.g. 120, makes the icon 120 by
        // 120 pixels, and this runs after bind because ivIcon is null before it.
        if (colWidth != 0) {
            ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
            layoutParams.width = colWidth;
            layoutParams.height = colWidth;
            ivIcon.setLayoutParams(layoutParams);
        }
    }
}
