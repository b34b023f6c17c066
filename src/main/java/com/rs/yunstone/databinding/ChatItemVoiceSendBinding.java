/*
 * Holds typed references to the views of the chat_item_voice_send layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or call bind directly on a view they already hold. bind looks up the nine child
 * views by id in a fixed order and builds the instance only when all are found; otherwise it
 * throws naming the first missing id. Every field is final and set once in the private
 * constructor, so a binding always points at one view tree.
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

public final class ChatItemVoiceSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChatcontent;

  @NonNull
  public final ImageView ivErrorFlag;

  /**
   * ivPlayFlag is held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View ivPlayFlag;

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

  private ChatItemVoiceSendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flChatcontent, @NonNull ImageView ivErrorFlag, @NonNull View ivPlayFlag,
      @NonNull CircleImageView ivUserhead, @NonNull ImageView ivVoiceAnim,
      @NonNull ProgressBar pbSending, @NonNull TextView timestamp, @NonNull TextView tvChatcontent,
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
  public static ChatItemVoiceSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's own layout_ attributes in the XML are not
    // turned into layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVoiceSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching stays false here and is done by addView below, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.chat_item_voice_send, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemVoiceSendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed; e.g. if fl_chatcontent is found but ivErrorFlag is not, id holds R.id.ivErrorFlag
    // and the later lookups never run.
    missingId: {
      id = R.id.fl_chatcontent;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so a duplicated id binds the first view found.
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
      View ivPlayFlag = rootView.findViewById(id);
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // nine children were found.
      return new ChatItemVoiceSendBinding((LinearLayout) rootView, flChatcontent, ivErrorFlag,
          ivPlayFlag, ivUserhead, ivVoiceAnim, pbSending, timestamp, tvChatcontent, tvVoiceLength);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
