/*
 * Holds typed references to the views of the item_msg layout: a LinearLayout root with a
 * CircleImageView and four TextViews. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID, throws if any is absent, and otherwise hands them all to
 * the private constructor. Callers then read the public final fields; nothing here sets text or
 * images.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.CircleImageView;

public final class ItemMsgBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatUserHead;

  @NonNull
  public final TextView newMsgMask;

  @NonNull
  public final TextView tvChatContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvTime;

  private ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView chatUserHead,
      @NonNull TextView newMsgMask, @NonNull TextView tvChatContent, @NonNull TextView tvChatName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.chatUserHead = chatUserHead;
    this.newMsgMask = newMsgMask;
    this.tvChatContent = tvChatContent;
    this.tvChatName = tvChatName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout parameters
    // without adding the view; the add, if requested, happens just below.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the first view
    // not found; views after it are never looked up.
    missingId: {
      id = R.id.chatUserHead;
      CircleImageView chatUserHead = rootView.findViewById(id);
      if (chatUserHead == null) {
        break missingId;
      }

      id = R.id.newMsgMask;
      TextView newMsgMask = rootView.findViewById(id);
      if (newMsgMask == null) {
        break missingId;
      }

      id = R.id.tvChatContent;
      TextView tvChatContent = rootView.findViewById(id);
      if (tvChatContent == null) {
        break missingId;
      }

      id = R.id.tvChatName;
      TextView tvChatName = rootView.findViewById(id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemMsgBinding((LinearLayout) rootView, chatUserHead, newMsgMask, tvChatContent,
          tvChatName, tvTime);
    }
    // getResourceName returns a name of the form package:id/entry, so if only tvTime were absent
    // the message would end in id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
