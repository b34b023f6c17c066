/*
 * Binds the layout for a sent link chat message, with the same eight children as the received
 * variant: error flag, link preview, CircleImageView avatar, ProgressBar, timestamp, the
 * tvChatcontent LinearLayout, and link title and subtitle, under a LinearLayout root. Both inflate
 * overloads create the tree and hand it to bind, which also accepts an existing tree. bind
 * resolves each child once in a fixed order, then builds the holder; an absent child stops it with
 * an exception naming that id.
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

public final class ChatItemLinkSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorFlag;

  @NonNull
  public final ImageView ivLinkPreview;

  /**
   * Looked up with the id iv_userhead.
   */
  @NonNull
  public final CircleImageView ivUserhead;

  /**
   * Looked up with the id pb_sending.
   */
  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  /**
   * Typed as LinearLayout despite the name, looked up with the id tv_chatcontent.
   */
  @NonNull
  public final LinearLayout tvChatcontent;

  @NonNull
  public final TextView tvLinkSubTitle;

  @NonNull
  public final TextView tvLinkTitle;

  private ChatItemLinkSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivErrorFlag,
      @NonNull ImageView ivLinkPreview, @NonNull CircleImageView ivUserhead,
      @NonNull ProgressBar pbSending, @NonNull TextView timestamp,
      @NonNull LinearLayout tvChatcontent, @NonNull TextView tvLinkSubTitle,
      @NonNull TextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivErrorFlag = ivErrorFlag;
    this.ivLinkPreview = ivLinkPreview;
    this.ivUserhead = ivUserhead;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
    this.tvLinkSubTitle = tvLinkSubTitle;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLinkSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLinkSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from the
    // parent; addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_link_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLinkSendBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one is absent.
      id = R.id.ivErrorFlag;
      ImageView ivErrorFlag = rootView.findViewById(id);
      if (ivErrorFlag == null) {
        break missingId;
      }

      id = R.id.ivLinkPreview;
      ImageView ivLinkPreview = rootView.findViewById(id);
      if (ivLinkPreview == null) {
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
      // A view with this id that is not a LinearLayout fails at this assignment with
      // ClassCastException, not with the missing-id message.
      LinearLayout tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tvLinkSubTitle;
      TextView tvLinkSubTitle = rootView.findViewById(id);
      if (tvLinkSubTitle == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      TextView tvLinkTitle = rootView.findViewById(id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new ChatItemLinkSendBinding((LinearLayout) rootView, ivErrorFlag, ivLinkPreview,
          ivUserhead, pbSending, timestamp, tvChatcontent, tvLinkSubTitle, tvLinkTitle);
    }
    // Example: with all but tvLinkTitle found, the last lookup breaks out with id equal to
    // R.id.tvLinkTitle, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
