/*
 * Binds the layout for a sent image chat message, with the same five children as the received
 * variant: content image, error flag, CircleImageView avatar, ProgressBar and timestamp under a
 * LinearLayout root. Both inflate overloads end in bind, which looks each child up once in a fixed
 * order and builds the holder from the results. When a child is absent, bind throws with that
 * child's resource name instead of returning a holder.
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

public final class ChatItemImgSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivErrorFlag;

  /**
   * Looked up with the id iv_userhead, spelled differently from the field.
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

  private ChatItemImgSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivErrorFlag, @NonNull CircleImageView ivUserhead,
      @NonNull ProgressBar pbSending, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivErrorFlag = ivErrorFlag;
    this.ivUserhead = ivUserhead;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemImgSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemImgSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it; addView then runs only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_img_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemImgSendBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      // Lookup order matches the constructor; if several ids are absent, the first one in this
      // order is the one reported.
      id = R.id.ivContent;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivErrorFlag;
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

      // The cast requires the root itself to be a LinearLayout.
      return new ChatItemImgSendBinding((LinearLayout) rootView, ivContent, ivErrorFlag,
          ivUserhead, pbSending, timestamp);
    }
    // Example: if only pb_sending is absent, the four earlier lookups pass and id is
    // R.id.pb_sending at the break, so that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
