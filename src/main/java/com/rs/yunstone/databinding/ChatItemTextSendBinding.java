/*
 * Binds the chat_item_text_send layout to final fields for the same five children and IDs as
 * ChatItemTextRecieveBinding. inflate creates the tree and passes it to bind. bind looks each
 * child up in order and constructs an instance only when all are present, so no field is null.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;

public final class ChatItemTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorFlag;

  @NonNull
  public final CircleImageView ivUserhead;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ChatItemTextSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorFlag,
      @NonNull CircleImageView ivUserhead, @NonNull ProgressBar pbSending,
      @NonNull TextView timestamp, @NonNull TextView tvChatcontent) {
    this.rootView = rootView;
    this.ivErrorFlag = ivErrorFlag;
    this.ivUserhead = ivUserhead;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root's layout attributes are not
    // resolved for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root, which bind needs. Any
    // attachment happens explicitly afterwards.
    View root = inflater.inflate(R.layout.chat_item_text_send, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextSendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivErrorFlag;
      // Checks run in this order, and the first null exits the block. With ivErrorFlag and
      // tv_chatcontent both absent, ivErrorFlag is reported.
      ImageView ivErrorFlag = rootView.findViewById(id);
      if (ivErrorFlag == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar pbSending = rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = rootView.findViewById(id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      // Runs only after all five lookups; the cast requires the root passed in to be a
      // LinearLayout.
      return new ChatItemTextSendBinding((LinearLayout) rootView, ivErrorFlag, ivUserhead, pbSending,
          timestamp, tvChatcontent);
    }
    // id holds the value set just before the failing lookup, and getResourceName makes it readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
