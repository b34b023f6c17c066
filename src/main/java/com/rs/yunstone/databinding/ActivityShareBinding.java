/*
 * Binds the activity_share layout, rooted in a FrameLayout, to public fields for its content
 * panel, cancel text, share rows and an empty view. inflate creates the tree and passes its root
 * to bind. bind looks up each required view by id in a fixed order, returning a complete binding
 * or throwing on the first id not found. flContent is the root itself, so it and getRoot() refer
 * to one object.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

/**
 * All fields are final and set only through bind, via the private constructor.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityShareContent;

  @NonNull
  public final TextView cancelShareLayout;

  @NonNull
  public final LinearLayout copyLink;

  /**
   * Same object as the root view.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout lsChat;

  @NonNull
  public final LinearLayout qqFriend;

  @NonNull
  public final LinearLayout qqZone;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final LinearLayout wxCircle;

  @NonNull
  public final LinearLayout wxFriend;

  private ActivityShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityShareContent, @NonNull TextView cancelShareLayout,
      @NonNull LinearLayout copyLink, @NonNull FrameLayout flContent, @NonNull LinearLayout lsChat,
      @NonNull LinearLayout qqFriend, @NonNull LinearLayout qqZone, @NonNull View vEmpty,
      @NonNull LinearLayout wxCircle, @NonNull LinearLayout wxFriend) {
    this.rootView = rootView;
    this.activityShareContent = activityShareContent;
    this.cancelShareLayout = cancelShareLayout;
    this.copyLink = copyLink;
    this.flContent = flContent;
    this.lsChat = lsChat;
    this.qqFriend = qqFriend;
    this.qqZone = qqZone;
    this.vEmpty = vEmpty;
    this.wxCircle = wxCircle;
    this.wxFriend = wxFriend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_share_content;
      LinearLayout activityShareContent = rootView.findViewById(id);
      if (activityShareContent == null) {
        break missingId;
      }

      id = R.id.cancel_share_layout;
      TextView cancelShareLayout = rootView.findViewById(id);
      if (cancelShareLayout == null) {
        break missingId;
      }

      id = R.id.copyLink;
      LinearLayout copyLink = rootView.findViewById(id);
      if (copyLink == null) {
        break missingId;
      }

      // Direct cast of the root with no id check; a non-FrameLayout root throws ClassCastException
      // once the first three lookups have passed.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.lsChat;
      LinearLayout lsChat = rootView.findViewById(id);
      if (lsChat == null) {
        break missingId;
      }

      id = R.id.qq_friend;
      LinearLayout qqFriend = rootView.findViewById(id);
      if (qqFriend == null) {
        break missingId;
      }

      id = R.id.qq_zone;
      LinearLayout qqZone = rootView.findViewById(id);
      if (qqZone == null) {
        break missingId;
      }

      id = R.id.vEmpty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.wx_circle;
      LinearLayout wxCircle = rootView.findViewById(id);
      if (wxCircle == null) {
        break missingId;
      }

      id = R.id.wx_friend;
      LinearLayout wxFriend = rootView.findViewById(id);
      if (wxFriend == null) {
        break missingId;
      }

      // rootView appears as both the private root and flContent.
      return new ActivityShareBinding((FrameLayout) rootView, activityShareContent,
          cancelShareLayout, copyLink, flContent, lsChat, qqFriend, qqZone, vEmpty, wxCircle,
          wxFriend);
    }
    // Example: if qq_zone is absent, the lookups up to qq_friend passed and the message ends with
    // qq_zone's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
