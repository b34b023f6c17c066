/*
 * Holder for a project card with an image, a name and a content text. The image height is set in
 * proportion to the screen width.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class NormalProjectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivProject)
    public ImageView ivProject;
    @BindView(R.id.tvProjectName)
    public TextView tvProjectName;
    @BindView(R.id.tvProjectContent)
    public TextView tvProjectContent;

    /**
     * ButterKnife.bind assigns ivProject, so it must run before the height change below.
     */
    public NormalProjectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        int width = ScreenUtil.getScreenWidth(itemView.getContext());
        // The multiply comes before the divide and the result is truncated. A 1080-pixel-wide
        // screen gives 340*1080/750 = 489.6, stored as 489.
        int height = 340 * width / 750;
        ivProject.getLayoutParams().height = height;
    }
}
