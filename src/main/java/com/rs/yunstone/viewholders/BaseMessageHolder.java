/*
 * Shared base for chat message rows. It finds the avatar, timestamp, sending spinner and error
 * flag once. Each init method returns early when its view is absent from the row's layout. An
 * adapter calls initHead, initTime and initStatus with a message to fill those views. The error
 * flag's dialog calls back into MessageAdapter.resendMsg.
 */
package com.rs.yunstone.viewholders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.rs.yunstone.R;
import com.rs.yunstone.adapters.MessageAdapter;
import com.rs.yunstone.helper.URLConstants;
import com.rs.yunstone.helper.WebViewHelper;
import com.rs.yunstone.http.PathUtil;
import com.rs.yunstone.message.models.LsMessage;
import com.rs.yunstone.util.ImageLoaderUtil;
import com.rs.yunstone.window.RSAlertDialog;

public abstract class BaseMessageHolder extends RecyclerView.ViewHolder {
    public ImageView iv_userhead;
    public TextView timestamp;
    public ProgressBar pb_sending;
    public ImageView ivErrorFlag;

    public BaseMessageHolder(View itemView) {
        super(itemView);
        iv_userhead = itemView.findViewById(R.id.iv_userhead);
        timestamp = itemView.findViewById(R.id.timestamp);
        pb_sending = itemView.findViewById(R.id.pb_sending);
        ivErrorFlag = itemView.findViewById(R.id.ivErrorFlag);
    }

    /**
     * Shows the sender's avatar, or a default picture when there is none. A click opens a web page
     * for the sender's id.
     */
    public void initHead(final Context context, final LsMessage lsMessage) {
        if (iv_userhead == null) return;
        // TextUtils.isEmpty treats null and an empty string alike, so both show the default head
        // without a network load.
        if (TextUtils.isEmpty(lsMessage.headpic_from)) {
            iv_userhead.setImageResource(R.drawable.ic_default_user_head);
        } else {
            // The default head is also the error image, so a failed load falls back to the same
            // picture.
            ImageLoaderUtil.load(context, lsMessage.headpic_from, RequestOptions.errorOf(R.drawable.ic_default_user_head), iv_userhead);
        }
        iv_userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the view's context to be an Activity. The sender's msgFrom is
                // appended as the id query parameter before PathUtil builds the full URL.
                WebViewHelper.newWeb((Activity) v.getContext(), PathUtil.getHtmlUrl(URLConstants.MY_LOOK_INFO+"?id="+lsMessage.msgFrom));
            }
        });
    }

    public void initTime(boolean isShowTime, String time) {
        if (timestamp == null) return;
        // The text is set even when the view is hidden. A later call with isShowTime true then
        // shows whatever time was passed last.
        timestamp.setVisibility(isShowTime ? View.VISIBLE : View.GONE);
        timestamp.setText(time);
    }

    /**
     * Sets the spinner and error flag from the message status, and makes the flag offer to resend
     * the message. Returns without doing anything unless both views exist.
     */
    public void initStatus(final MessageAdapter adapter, final Context context, final LsMessage lsMessage, final int position) {
        if (pb_sending == null || ivErrorFlag == null) return;
        // 1: show the sending progress, 2: show the error flag, 0 and 3: hide both
        switch (lsMessage.getMsgStatus()) {
            case 0:
                pb_sending.setVisibility(View.GONE);
                ivErrorFlag.setVisibility(View.GONE);
                break;

            case 1:
                pb_sending.setVisibility(View.VISIBLE);
                ivErrorFlag.setVisibility(View.GONE);
                break;

            case 2:
                pb_sending.setVisibility(View.GONE);
                ivErrorFlag.setVisibility(View.VISIBLE);
                break;

            case 3:
                pb_sending.setVisibility(View.GONE);
                ivErrorFlag.setVisibility(View.GONE);
                break;
        }
        // The listener is attached for every status, but it can only be clicked while the flag is
        // visible, which happens only in status 2. Any status outside 0 to 3 leaves both views as
        // the recycled row last had them.
        ivErrorFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RSAlertDialog.Builder(context)
                        .content(R.string.resend_msg)
                        .positiveText(R.string.sure)
                        .onPositive(new RSAlertDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(RSAlertDialog dialog) {
                                // Resends using the message and the adapter position captured when
                                // the row was bound.
                                adapter.resendMsg(lsMessage, position);
                            }
                        })
                        .show();
            }
        });
    }
}
