/*
 * Holds a title, a background image and a nested RecyclerView. The nested list scrolls
 * horizontally in normal order. The background height is scaled to the screen width.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class SeikoViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerItem;
    public ImageView ivSeikoBG;
    public TextView tvSeikoTitle;

    public SeikoViewHolder(View itemView) {
        super(itemView);
        recyclerItem = itemView.findViewById(R.id.recyclerItem);
        tvSeikoTitle = itemView.findViewById(R.id.tvSeikoTitle);
        ivSeikoBG = itemView.findViewById(R.id.ivSeikoBG);
        // The layout manager is attached once here, so adapters given to recyclerItem later need
        // no further setup to scroll sideways.
        recyclerItem.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        // Only the height is changed; the width comes from the layout. On a 1080 px screen this
        // gives 1080*280/750 = 403 (403.2, truncated).
        ivSeikoBG.getLayoutParams().height = ScreenUtil.getScreenWidth(itemView.getContext()) * 280/750;

    }
}
