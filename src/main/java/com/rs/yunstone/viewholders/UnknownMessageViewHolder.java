/*
 * A BaseMessageHolder that binds one content view through Butter Knife. The content is held as a
 * plain View, so any view class is accepted.
 */
package com.rs.yunstone.viewholders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class UnknownMessageViewHolder extends BaseMessageHolder {
    @BindView(R.id.tvContent) public View tvContent;

    public UnknownMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
