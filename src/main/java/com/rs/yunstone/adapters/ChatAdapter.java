/*
 * Fills chat list rows through the getView(position, convertView, parent) contract; each row shows
 * the avatar, title, content, formatted date and a new-message mask.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rs.yunstone.R;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.model.RSChat;
import com.rs.yunstone.util.DateUtil;

import java.util.List;

/**
 * 聊天
 * <p/>
 */
public class ChatAdapter extends RSAdapter<RSChat> {

    public ChatAdapter(Context context, List<RSChat> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a null view inflates item_msg; a reused row still holds the old chat, so every
        // field below is set on each call.
        if (view == null) {
            view = newView(R.layout.item_msg);
        }
        RSChat chat = getItem(position);
        ImageView chatUserHead = getView(view, R.id.chatUserHead);
        TextView tvChatName = getView(view, R.id.tvChatName);
        TextView tvChatContent = getView(view, R.id.tvChatContent);
        TextView tvTime = getView(view, R.id.tvTime);
        View newMsgMask = getView(view, R.id.newMsgMask);
        // The default head image shows until Glide loads the URL built by PathUtil.getUrl.
        Glide.with(context).load(PathUtil.getUrl(chat.chatAvator))
                .placeholder(R.drawable.ic_default_user_head)
                .into(chatUserHead);
        tvChatName.setText(chat.chatTitle);
        tvChatContent.setText(chat.chatContent);
        tvTime.setText(DateUtil.getDate(chat.chatDate));

        // Any non-zero value shows the mask: 3 gives VISIBLE, and 0 gives GONE.
        newMsgMask.setVisibility(chat.hasNewMessage != 0 ? View.VISIBLE : View.GONE);
        return view;
    }
}
