/*
 * Holder for the stone painting section. It looks up a "more" view and an image, then sets the
 * image height in proportion to the screen width.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class RecommendPageStonePaintVH extends RecyclerView.ViewHolder {
    public View openMoreStonePaint;
    public ImageView ivStonePaint;

    public RecommendPageStonePaintVH(View itemView) {
        super(itemView);

        openMoreStonePaint = itemView.findViewById(R.id.openMoreStonePaint);
        ivStonePaint = (ImageView) itemView.findViewById(R.id.ivStonePaint);

        int width = ScreenUtil.getScreenWidth(itemView.getContext());
        // Example: a 1080-pixel screen gives 320*1080/750 = 460.8, truncated to 460.
        int height = 320 * width / 750;
        setViewHeight(ivStonePaint, height);
    }


    /**
     * Needs the image to already have layout params. The height is updated in place and
     * requestLayout applies it.
     */
    private void setViewHeight(View v, int height) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        layoutParams.height = height;
        v.requestLayout();
    }

}
