/*
 * Holder for a chat row with one text view, filled by ButterKnife from the tv_chatcontent id when
 * the holder is constructed.
 */
package com.rs.yunstone.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rs.yunstone.R;

public class MessageViewHolder extends BaseMessageHolder {
    @BindView(R.id.tv_chatcontent)
    public TextView tv_chatcontent;

    public MessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
