/*
 * Binds the chat_item_location_send layout, with the same seven children, types, IDs and check
 * order as ChatItemLocationRecieveBinding; only the layout resource read by inflate differs.
 * Callers either inflate through this class or hand an existing root to bind. bind either returns
 * an instance whose fields are all non-null or throws a NullPointerException naming the missing
 * ID. The instance keeps no state beyond these final references.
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

public final class ChatItemLocationSendBinding implements ViewBinding {
  /**
   * Reached through getRoot. It is the object given to bind, after a cast that fails with
   * ClassCastException if that root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivErrorFlag;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final CircleImageView ivUserhead;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvAddress;

  private ChatItemLocationSendBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivErrorFlag, @NonNull ImageView ivMap,
      @NonNull CircleImageView ivUserhead, @NonNull ProgressBar pbSending,
      @NonNull TextView timestamp, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivErrorFlag = ivErrorFlag;
    this.ivMap = ivMap;
    this.ivUserhead = ivUserhead;
    this.pbSending = pbSending;
    this.timestamp = timestamp;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLocationSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's layout attributes are not converted
    // into LayoutParams for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLocationSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, so bind
    // searches the right tree. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.chat_item_location_send, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is invoked on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLocationSendBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.fl_content;
      // Lookups run top to bottom, and the first null ends the block. If ivErrorFlag and timestamp
      // were both absent, only ivErrorFlag's name would appear in the exception.
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivErrorFlag;
      ImageView ivErrorFlag = rootView.findViewById(id);
      if (ivErrorFlag == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ChatItemLocationSendBinding((LinearLayout) rootView, flContent, ivErrorFlag, ivMap,
          ivUserhead, pbSending, timestamp, tvAddress);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
