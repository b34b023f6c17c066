/*
 * Gives final references to the root and nine child views of the chat_item_voice_recieve layout.
 * Both inflate overloads build the tree from that layout and hand its root to bind. bind runs nine
 * ordered lookups and calls the private constructor only when all succeed, so each field of an
 * instance is non-null. Otherwise the first absent ID in that order is reported through a
 * NullPointerException. The instance holds no other state.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;

public final class ChatItemVoiceRecieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChatcontent;

  @NonNull
  public final ImageView ivErrorFlag;

  /**
   * ivPlayFlag is declared as a TextView, so the view with ID ivPlayFlag in the layout must be a
   * TextView or one of its subclasses.
   */
  @NonNull
  public final TextView ivPlayFlag;

  @NonNull
  public final CircleImageView ivUserhead;

  @NonNull
  public final ImageView ivVoiceAnim;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvChatcontent;

  @NonNull
  public final TextView tvVoiceLength;

  /**
   * Private, so bind is the only caller, and only once all nine views have been found.
   */
  private ChatItemVoiceRecieveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChatcontent, @NonNull ImageView ivErrorFlag,
      @NonNull TextView ivPlayFlag, @NonNull CircleImageView ivUserhead,
      @NonNull ImageView ivVoiceAnim, @NonNull ProgressBar pbSending,
      @NonNull TextView timestamp, @NonNull TextView tvChatcontent,
      @NonNull TextView tvVoiceLength) {
    this.rootView = rootView;
    this.flChatcontent = flChatcontent;
    this.ivErrorFlag = ivErrorFlag;
    this.ivPlayFlag = ivPlayFlag;
    this.ivUserhead = ivUserhead;
    this.ivVoiceAnim = ivVoiceAnim;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvChatcontent = tvChatcontent;
    this.tvVoiceLength = tvVoiceLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemVoiceRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout attributes are not turned into
    // LayoutParams for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVoiceRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of the parent. Attachment, if
    // requested, is done just below.
    View root = inflater.inflate(R.layout.chat_item_voice_recieve, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemVoiceRecieveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants in the order below. If both ivVoiceAnim
      // and tvVoiceLength were absent, the exception would name ivVoiceAnim.
      id = R.id.fl_chatcontent;
      FrameLayout flChatcontent = rootView.findViewById(id);
      if (flChatcontent == null) {
        break missingId;
      }

      id = R.id.ivErrorFlag;
      ImageView ivErrorFlag = rootView.findViewById(id);
      if (ivErrorFlag == null) {
        break missingId;
      }

      id = R.id.ivPlayFlag;
      // The generic lookup casts to TextView. A view with this ID of an incompatible type throws
      // ClassCastException rather than reaching the null check.
      TextView ivPlayFlag = rootView.findViewById(id);
      if (ivPlayFlag == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      CircleImageView ivUserhead = rootView.findViewById(id);
      if (ivUserhead == null) {
        break missingId;
      }

      id = R.id.ivVoiceAnim;
      ImageView ivVoiceAnim = rootView.findViewById(id);
      if (ivVoiceAnim == null) {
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

      // The field tvChatcontent is bound from the ID tv_chatcontent, while tvVoiceLength uses a
      // matching ID.
      id = R.id.tv_chatcontent;
      TextView tvChatcontent = rootView.findViewById(id);
      if (tvChatcontent == null) {
        break missingId;
      }

      id = R.id.tvVoiceLength;
      TextView tvVoiceLength = rootView.findViewById(id);
      if (tvVoiceLength == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ChatItemVoiceRecieveBinding((LinearLayout) rootView, flChatcontent, ivErrorFlag,
          ivPlayFlag, ivUserhead, ivVoiceAnim, pbSending, timestamp, tvChatcontent, tvVoiceLength);
    }
    // id still holds the value set before the lookup that returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
