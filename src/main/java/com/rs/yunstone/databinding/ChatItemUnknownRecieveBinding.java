/*
 * Gives final references to the root and five child views of the chat_item_unknown_recieve layout.
 * Both inflate overloads end in bind, which searches the tree for each child by ID and calls the
 * private constructor only if none is missing. Each instance's fields are therefore non-null. The
 * first absent ID in check order becomes part of a NullPointerException message.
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

public final class ChatItemUnknownRecieveBinding implements ViewBinding {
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
   * Private, so an instance exists only after bind has found all five children.
   */
  private ChatItemUnknownRecieveBinding(@NonNull LinearLayout rootView,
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
  public static ChatItemUnknownRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is not attached and its root layout attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemUnknownRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than the parent. The parent supplies
    // only layout parameters here.
    View root = inflater.inflate(R.layout.chat_item_unknown_recieve, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUnknownRecieveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.ivErrorFlag;
      ImageView ivErrorFlag = rootView.findViewById(id);
      if (ivErrorFlag == null) {
        break missingId;
      }

      id = R.id.iv_userhead;
      // findViewById casts to CircleImageView here. A view with this ID of another type throws
      // ClassCastException before the null check is reached.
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

      // tvContent is checked last, so it is reported only when every earlier child was found.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a LinearLayout.
      return new ChatItemUnknownRecieveBinding((LinearLayout) rootView, ivErrorFlag, ivUserhead,
          pbSending, timestamp, tvContent);
    }
    // Each step sets id before searching, so id identifies the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
