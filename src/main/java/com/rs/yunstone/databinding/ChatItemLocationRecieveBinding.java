/*
 * Holds final, typed references to the root and seven child views of the
 * chat_item_location_recieve layout. Either inflate overload builds the tree from that layout and
 * passes its root to bind, which can also be used on a tree inflated elsewhere. bind reaches the
 * private constructor only after every lookup returns a view, so each field of an instance is
 * non-null. Otherwise it throws a NullPointerException that names the first absent ID.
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

public final class ChatItemLocationRecieveBinding implements ViewBinding {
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

  /**
   * Private, so bind is the one place an instance is created, and only after all seven checks
   * pass.
   */
  private ChatItemLocationRecieveBinding(@NonNull LinearLayout rootView,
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
  public static ChatItemLocationRecieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLocationRecieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because inflate would otherwise
    // return the parent instead of the new root. The parent here only supplies layout parameters.
    View root = inflater.inflate(R.layout.chat_item_location_recieve, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLocationRecieveBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.fl_content;
      // findViewById searches rootView and all its descendants, and the checks run in this order.
      // A layout lacking both fl_content and tvAddress therefore reports fl_content.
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
      // The generic findViewById casts to the declared type. A view with ID iv_userhead that is
      // not a CircleImageView throws ClassCastException instead of taking the missing-view path.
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

      // The cast requires the passed root itself to be a LinearLayout.
      return new ChatItemLocationRecieveBinding((LinearLayout) rootView, flContent, ivErrorFlag,
          ivMap, ivUserhead, pbSending, timestamp, tvAddress);
    }
    // id still holds the value set just before the failing lookup, which is why every step assigns
    // id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
