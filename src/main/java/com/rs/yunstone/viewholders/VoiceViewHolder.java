/*
 * A BaseMessageHolder that binds five views through Butter Knife. Two of them, fl_chatcontent and
 * ivPlayFlag, are held as plain View, so no class is required for those ids.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class VoiceViewHolder extends BaseMessageHolder {
    @BindView(R.id.tv_chatcontent) public TextView tv_chatcontent;
    @BindView(R.id.ivVoiceAnim)public ImageView ivVoiceAnim;
    @BindView(R.id.fl_chatcontent) public View fl_chatcontent;
    @BindView(R.id.tvVoiceLength) public TextView tvVoiceLength;
    @BindView(R.id.ivPlayFlag) public View ivPlayFlag;

    public VoiceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
