/*
 * Looks up an image and a caption by id, then sizes both from the screen width on a 750-unit grid.
 * The caption is given the image's width so the two line up.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class SeikoStoneItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView ivSeiko;
    public TextView tvSeiko;

    public SeikoStoneItemViewHolder(View itemView) {
        super(itemView);
        ivSeiko = itemView.findViewById(R.id.ivSeiko);
        tvSeiko = itemView.findViewById(R.id.tvSeiko);
        int screenWidth = ScreenUtil.getScreenWidth(itemView.getContext());
        // Worked example for a 1080 px screen: the image is 267 wide (267.84) and 316 high
        // (316.8), and the caption is 267 wide and 69 high (69.12). All values are truncated.
        ivSeiko.getLayoutParams().width = screenWidth * 186/750;
        ivSeiko.getLayoutParams().height = screenWidth * 220/750;
        tvSeiko.getLayoutParams().height = screenWidth * 48/750;
        tvSeiko.getLayoutParams().width = screenWidth * 186/750;

    }
}
