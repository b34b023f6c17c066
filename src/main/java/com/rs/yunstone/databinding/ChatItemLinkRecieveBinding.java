/*
 * Binds the layout for a received link chat message: an error-flag image, a link preview image, a
 * CircleImageView avatar, a ProgressBar, a timestamp, a LinearLayout named tvChatcontent, and link
 * title and subtitle TextViews, all under a LinearLayout root. Both inflate overloads build the
 * tree and pass it to bind, which resolves the eight children in a fixed order and builds a holder
 * of final references. If the tree lacks any of them, bind throws with the first absent id's
 * resource name, so a caller never receives a holder with a null field.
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

public final class ChatItemLinkRecieveBinding implements ViewBinding {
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
   * Typed as LinearLayout despite the name, and looked up with the id tv_chatcontent; treating it
   * as a TextView would not compile.
   */
  @NonNull
  public final LinearLayout tvChatcontent;

  @NonNull
  public final TextView tvLinkSubTitle;

  @NonNull
  public final TextView tvLinkTitle;

  private ChatItemLinkRecieveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivErrorFlag, @NonNull ImageView ivLinkPreview,
      @NonNull CircleImageView ivUserhead, @NonNull ProgressBar pbSending,
      @NonNull TextView timestamp, @NonNull LinearLayout tvChatcontent,
      @NonNull TextView tvLinkSubTitle, @NonNull TextView tvLinkTitle) {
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
  public static ChatItemLinkRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLinkRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added below, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_link_recieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLinkRecieveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // Lookups run in constructor order; with several ids absent, only the first in this order is
      // reported.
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
      // The lookup is typed by the variable, so a view with this id that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-id message.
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
      return new ChatItemLinkRecieveBinding((LinearLayout) rootView, ivErrorFlag, ivLinkPreview,
          ivUserhead, pbSending, timestamp, tvChatcontent, tvLinkSubTitle, tvLinkTitle);
    }
    // Example: if the first five views resolve but tv_chatcontent is absent, id holds
    // R.id.tv_chatcontent when the block is left, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
