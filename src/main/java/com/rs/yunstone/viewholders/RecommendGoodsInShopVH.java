/*
 * A plain RecyclerView holder with an image and two text views, found with findViewById. The image
 * is sized in proportion to the screen width, treating the screen as 750 units across.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class RecommendGoodsInShopVH extends RecyclerView.ViewHolder{
    public ImageView ivStone;
    public TextView tvStoneName, tvStoneArea;

    public RecommendGoodsInShopVH(View itemView) {
        super(itemView);
        ivStone = itemView.findViewById(R.id.ivStone);
        tvStoneName = itemView.findViewById(R.id.tvStoneName);
        tvStoneArea = itemView.findViewById(R.id.tvStoneArea);
        int screenWidth = ScreenUtil.getScreenWidth(itemView.getContext());
        ViewGroup.LayoutParams params = ivStone.getLayoutParams();
        // Multiplying before dividing matters, because 168/750 in integer math is 0. For example,
        // on a 1080 px screen the width is 181440/750 = 241 and the height is 133920/750 = 178.
        // Fractions are truncated.
        params.width = screenWidth * 168/750;
        params.height = screenWidth * 124/750;
        ivStone.setLayoutParams(params);
    }
}
