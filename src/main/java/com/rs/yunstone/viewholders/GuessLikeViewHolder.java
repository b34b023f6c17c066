/*
 * Caches the views of a row that shows two items side by side. The "1" fields go with llLeft and
 * the "2" fields with llRight, each side having an image, a name, a types label and a price. All
 * views are looked up by id in the constructor. The two images then get a fixed height
 * proportional to screen width, while their widths stay as the layout defines them. Any id missing
 * from the layout leaves its field null, and the sizing steps then fail on ivStoneImage1 or
 * ivStoneImage2.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class GuessLikeViewHolder extends RecyclerView.ViewHolder {
    /**
     * Four area views are cached here, but only tvArea1 to tvArea3 carry a number, so their side
     * is not fixed by name.
     */
    public TextView tvArea, tvShot1, tvShot2, tvPrice1, tvPrice2, tvTypes1, tvTypes2, tvStoneName1, tvStoneName2, tvArea1, tvArea2, tvArea3;
    public ImageView ivStoneImage1, ivStoneImage2;
    public View llRight, llLeft;

    public GuessLikeViewHolder(@NonNull View itemView) {
        super(itemView);
        llRight = itemView.findViewById(R.id.llRight);
        llLeft = itemView.findViewById(R.id.llLeft);
        tvShot1 = itemView.findViewById(R.id.tvShot1);
        tvShot2 = itemView.findViewById(R.id.tvShot2);
        ivStoneImage1 = itemView.findViewById(R.id.ivStoneImage1);
        ivStoneImage2 = itemView.findViewById(R.id.ivStoneImage2);
        tvStoneName1 = itemView.findViewById(R.id.tvStoneName1);
        tvStoneName2 = itemView.findViewById(R.id.tvStoneName2);
        tvTypes1 = itemView.findViewById(R.id.tvTypes1);
        tvArea = itemView.findViewById(R.id.tvArea);
        tvPrice1 = itemView.findViewById(R.id.tvPrice1);
        tvArea1 = itemView.findViewById(R.id.tvArea1);
        tvTypes2 = itemView.findViewById(R.id.tvTypes2);
        tvArea3 = itemView.findViewById(R.id.tvArea3);
        tvArea2 = itemView.findViewById(R.id.tvArea2);
        tvPrice2 = itemView.findViewById(R.id.tvPrice2);

        ViewGroup.LayoutParams layoutParams1 = ivStoneImage1.getLayoutParams();
        // Height is 226/750 of the screen width, e.g. 1080*226/750 = 325 (325.44 truncated); only
        // height changes.
        layoutParams1.height = ScreenUtil.getScreenWidth(itemView.getContext()) * 226 / 750;
        ivStoneImage1.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = ivStoneImage2.getLayoutParams();
        // Same formula as the left image, so both sides stay equal in height.
        layoutParams2.height = ScreenUtil.getScreenWidth(itemView.getContext()) * 226 / 750;
        ivStoneImage2.setLayoutParams(layoutParams2);
    }
}
