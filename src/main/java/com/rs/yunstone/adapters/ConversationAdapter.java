/*
 * Renders conversation rows in a list view: avatar, title, last message with smileys rendered,
 * formatted time and an unread badge. Each view is looked up through RSAdapter's
 * getView(convertView, id) helper on every bind, and convertView is inflated only when none is
 * given.
 */
package com.rs.yunstone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.message.models.LsConversation;
import com.rs.yunstone.util.DateUtil;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.util.SmileUtils;

import java.util.List;

public class ConversationAdapter extends RSAdapter<LsConversation> {

    public ConversationAdapter(Context context, List<LsConversation> objects) {
        super(context, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(R.layout.item_msg);
        }


        // Reads the backing list directly by position.
        LsConversation conversation = list.get(position);


        TextView tvChatName, tvChatContent, tvTime, uiNewMsssageText;
        ImageView userHeadImage;

        tvChatName = (TextView) getView(convertView, R.id.tvChatName);
        tvChatContent = (TextView) getView(convertView, R.id.tvChatContent);
        tvTime = (TextView) getView(convertView, R.id.tvTime);
        uiNewMsssageText = (TextView) getView(convertView, R.id.newMsgMask);
        userHeadImage = (ImageView) getView(convertView, R.id.chatUserHead);

        // A null or empty avatar URL shows the default head. Otherwise Glide loads the URL with
        // the same drawable as both placeholder and error fallback.
        if (conversation.chatAvator == null || "".equals(conversation.chatAvator)) {

            userHeadImage.setImageResource(R.drawable.ic_default_user_head);
        } else {
            ImageLoaderUtil.load(context, conversation.chatAvator, RequestOptions.errorOf(R.drawable.ic_default_user_head).placeholder(R.drawable.ic_default_user_head), userHeadImage);
        }
        tvChatName.setText(conversation.chatTitle);
        // SmileUtils turns the raw message content into text with smileys rendered, using the
        // adapter's context.
        tvChatContent.setText(SmileUtils.getSmiledText(context, conversation.chatContent));
        tvTime.setText(DateUtil.getTimeStringForConversation(conversation.chatTime));

        // The badge shows only when unreadNumber is non-zero, but its text is set on every bind.
        uiNewMsssageText.setVisibility(conversation.unreadNumber != 0 ? View.VISIBLE : View.GONE);
        uiNewMsssageText.setText(String.valueOf(conversation.unreadNumber));
        return convertView;
    }

}
