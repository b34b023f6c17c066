/*
 * Holder for the "maybe like" section. It attaches a MaybeLikeAdapter to a grid and keeps a text
 * view for the empty state.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.adapters.MaybeLikeAdapter;
import com.rs.yunstone.view.MyGridView;

public class RecommendPageRcmdVH extends RecyclerView.ViewHolder {
    public TextView tvEmptyLike;
    public MyGridView recyclerMaybeLike;
    public final MaybeLikeAdapter maybeLikeAdapter;

    public RecommendPageRcmdVH(View itemView) {
        super(itemView);

        recyclerMaybeLike = (MyGridView) itemView.findViewById(R.id.recyclerMaybeLike);
        tvEmptyLike = (TextView) itemView.findViewById(R.id.tvEmptyLike);

        // The adapter starts without data and is attached to the grid at once, so the grid is
        // empty until items are supplied.
        maybeLikeAdapter = new MaybeLikeAdapter(itemView.getContext(), null);
        recyclerMaybeLike.setAdapter(maybeLikeAdapter);
    }
}
