/*
 * Case card row with a cover image, project name, star area, animated star view, count text and
 * card container, all bound by Butter Knife.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;
import com.rs.yunstone.view.StarAnimView;

public class CaseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivProjectCover)
    public ImageView ivProjectCover;

    @BindView(R.id.tvProjectName)
    public TextView tvProjectName;

    @BindView(R.id.llStar)
    public LinearLayout llStar;

    @BindView(R.id.starView)
    public StarAnimView starView;

    @BindView(R.id.tvPriseCount)
    public TextView tvPriseCount;

    @BindView(R.id.cardView)
    public CardView cardView;


    public CaseViewHolder(View itemView) {
        super(itemView);
        // The fields stay null until this bind call finds them in itemView.
        ButterKnife.bind(this, itemView);
    }

}
