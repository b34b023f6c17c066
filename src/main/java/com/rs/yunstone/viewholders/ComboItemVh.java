/*
 * Holds the views of one combo item row and sizes its image from the screen width. ButterKnife
 * fills the four view fields through ComboItemVh_ViewBinding. The constructor then sets the image
 * to a 200:132 box measured in 750ths of the screen width. The add icon gets the same height so it
 * lines up with the image.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;
import com.rs.yunstone.util.ScreenUtil;

public class ComboItemVh extends RecyclerView.ViewHolder {
    @BindView(R.id.ivComboItemImg)
    public ImageView ivComboItemImg;
    @BindView(R.id.tvComboOrigin)
    public TextView tvComboOrigin;

    @BindView(R.id.ivAdd)
    public ImageView ivAdd;

    @BindView(R.id.tvSoldHint)
    public TextView tvSoldHint;

    public ComboItemVh(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        int screenWidth = ScreenUtil.getScreenWidth(itemView.getContext());
        ViewGroup.LayoutParams layoutParams = ivComboItemImg.getLayoutParams();
        // This runs after ButterKnife.bind, because before that the fields are null; multiplying
        // before dividing keeps integer precision, e.g. a width of 1080 gives 1080*200/750 = 288
        // wide and 1080*132/750 = 190 high (190.08 truncated).
        layoutParams.width = screenWidth * 200 / 750;
        layoutParams.height = screenWidth * 132 / 750;
        ivComboItemImg.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = ivAdd.getLayoutParams();
        // Copies the image's computed height, not its width, so ivAdd keeps its own layout width.
        params.height = layoutParams.height;
        ivAdd.setLayoutParams(params);
    }
}
