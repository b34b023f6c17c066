/*
 * Binds the chat_item_unknown_send layout, with the same five children and IDs as
 * ChatItemUnknownRecieveBinding. The only difference is the layout resource inflate reads. Both
 * inflate overloads create the tree and pass it to bind, which verifies every child in a fixed
 * order before constructing. A missing child yields a NullPointerException naming its ID, so a
 * returned instance never holds a null field.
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

public final class ChatItemUnknownSendBinding implements ViewBinding {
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
  public final TextView tvContent;

  /**
   * Private, and reached only from bind once all five lookups have returned views.
   */
  private ChatItemUnknownSendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivErrorFlag, @NonNull CircleImageView ivUserhead,
      @NonNull ProgressBar pbSending, @NonNull TextView timestamp, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivErrorFlag = ivErrorFlag;
    this.ivUserhead = ivUserhead;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemUnknownSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemUnknownSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the new root that bind must search.
    // The parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.chat_item_unknown_send, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUnknownSendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivErrorFlag;
      // Lookups run in this order and the first null ends the block. A layout missing both
      // pb_sending and tvContent reports pb_sending.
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

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new ChatItemUnknownSendBinding((LinearLayout) rootView, ivErrorFlag, ivUserhead,
          pbSending, timestamp, tvContent);
    }
    // getResourceName converts the id of the failing lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
