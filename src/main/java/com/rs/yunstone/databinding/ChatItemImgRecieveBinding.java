/*
 * Binds the layout for a received image chat message: a content ImageView, an error-flag
 * ImageView, a CircleImageView avatar, a ProgressBar and a timestamp TextView under a LinearLayout
 * root. Either inflate overload creates the tree and hands it to bind; bind also works on a tree
 * that already exists. bind resolves the five children in order and either returns a holder with
 * final references or throws naming the first absent id.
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

public final class ChatItemImgRecieveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivErrorFlag;

  /**
   * Resolved from the id iv_userhead, so the layout id differs in spelling from this field name.
   */
  @NonNull
  public final CircleImageView ivUserhead;

  /**
   * Resolved from the id pb_sending.
   */
  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  private ChatItemImgRecieveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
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
  public static ChatItemImgRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemImgRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_item_img_recieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemImgRecieveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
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

      // The layout ids use underscores here while the fields are camel case; a search of the
      // layout must use iv_userhead and pb_sending.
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
      return new ChatItemImgRecieveBinding((LinearLayout) rootView, ivContent, ivErrorFlag,
          ivUserhead, pbSending, timestamp);
    }
    // Example: with ivContent and ivErrorFlag found but no iv_userhead view, id is
    // R.id.iv_userhead here, and getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
