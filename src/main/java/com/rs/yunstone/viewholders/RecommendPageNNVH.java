/*
 * Holder for the "nine nine" section: a clickable area, a header image and a grid backed by an
 * NNCommodityAdapter. Views are looked up by id in the constructor, with no binding library.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.adapters.NNCommodityAdapter;
import com.rs.yunstone.util.ScreenUtil;
import com.rs.yunstone.view.MyGridView;

public class RecommendPageNNVH extends RecyclerView.ViewHolder {
    public FrameLayout openMoreNineNineArea;
    public ImageView ivNineNine;
    public MyGridView gridNineNineArea;

    /**
     * Created once per holder with no initial data, and attached to the grid right away.
     */
    public final NNCommodityAdapter nnCommodityAdapter;

    public RecommendPageNNVH(View itemView) {
        super(itemView);

        openMoreNineNineArea = (FrameLayout) itemView.findViewById(R.id.openMoreNineNineArea);
        gridNineNineArea = (MyGridView) itemView.findViewById(R.id.gridNineNineArea);

        nnCommodityAdapter = new NNCommodityAdapter(itemView.getContext(), null);
        gridNineNineArea.setAdapter(nnCommodityAdapter);

        int width = ScreenUtil.getScreenWidth(itemView.getContext());
        // Height is proportional to screen width and truncated; for example, 160*1080/750 gives
        // 230 for a 1080-pixel screen.
        int height = 160 * width / 750;
        setViewHeight(ivNineNine, height);
    }

    /**
     * Writes the height into the view's current layout params and asks for a new layout.
     */
    private void setViewHeight(View v, int height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = height;
        v.requestLayout();
    }
}
