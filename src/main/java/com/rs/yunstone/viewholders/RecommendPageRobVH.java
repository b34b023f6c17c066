/*
 * Holder for the "rob" section: a "more" link, a time label and TimeView, and a horizontal list
 * driven by its own RobAdapter.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.adapters.RobAdapter;
import com.rs.yunstone.view.TimeView;

public class RecommendPageRobVH extends RecyclerView.ViewHolder {
    public LinearLayout ivMoreFingerHot;
    public TextView tvTimeLabel;
    public TimeView timeView;
    public RecyclerView recyclerRob;

    public final RobAdapter robAdapter;

    public RecommendPageRobVH(View itemView) {
        super(itemView);

        ivMoreFingerHot = (LinearLayout) itemView.findViewById(R.id.ivMoreFingerHot);
        tvTimeLabel = (TextView) itemView.findViewById(R.id.tvTimeLabel);
        timeView = (TimeView) itemView.findViewById(R.id.timeView);
        recyclerRob = (RecyclerView) itemView.findViewById(R.id.recyclerRob);

        // Created with no data. Being final, it stays the only adapter for this holder's list.
        robAdapter = new RobAdapter(itemView.getContext(), null);
        // A left-to-right horizontal layout, not reversed.
        recyclerRob.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerRob.setAdapter(robAdapter);
    }
}
