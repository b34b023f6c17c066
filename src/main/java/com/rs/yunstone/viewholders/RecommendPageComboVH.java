/*
 * Holder for the combo section: a header image sized from the screen width above a horizontal list
 * driven by its own ComboAdapter. The adapter is created without data, so the list starts empty
 * until something supplies items.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.adapters.ComboAdapter;
import com.rs.yunstone.util.ScreenUtil;

public class RecommendPageComboVH extends RecyclerView.ViewHolder {
    public FrameLayout flCombo;
    public ImageView ivCombo;
    public RecyclerView recyclerCombo;

    /**
     * Final, so each holder keeps exactly one adapter for its lifetime.
     */
    public final ComboAdapter comboAdapter;

    public RecommendPageComboVH(View itemView) {
        super(itemView);

        flCombo = (FrameLayout) itemView.findViewById(R.id.flCombo);
        ivCombo = (ImageView) itemView.findViewById(R.id.ivCombo);
        recyclerCombo = (RecyclerView) itemView.findViewById(R.id.recyclerCombo);

        comboAdapter = new ComboAdapter(itemView.getContext(), null);
        // The layout manager is set before the adapter, so the list can be measured as soon as it
        // has items.
        recyclerCombo.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerCombo.setAdapter(comboAdapter);

        int width = ScreenUtil.getScreenWidth(itemView.getContext());
        // Only the image is resized. On a 1080-pixel-wide screen, 160*1080/750 = 230.4 gives 230.
        int height = 160 * width / 750;
        setViewHeight(ivCombo, height);
    }

    /**
     * Relies on the view already having layout params. The height is changed in place, then a
     * layout pass is requested.
     */
    private void setViewHeight(View v, int height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = height;
        v.requestLayout();
    }
}
