/*
 * Binds the activity_share_photo layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate path builds the view tree and hands its root to bind. bind
 * looks up each required child by id and builds the holder only when all of them are found. The
 * root must be a FrameLayout, because it is kept both as the private root and as the public
 * flContent field. A missing child aborts with an exception naming that id.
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

public final class ActivitySharePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityShareContent;

  @NonNull
  public final TextView cancelShareLayout;

  @NonNull
  public final LinearLayout copyLink;

  /**
   * Same object as the root view, not a separate child; bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout lsChat;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final LinearLayout wxCircle;

  @NonNull
  public final LinearLayout wxFriend;

  private ActivitySharePhotoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityShareContent, @NonNull TextView cancelShareLayout,
      @NonNull LinearLayout copyLink, @NonNull FrameLayout flContent,
      @NonNull LinearLayout lsChat, @NonNull View vEmpty, @NonNull LinearLayout wxCircle,
      @NonNull LinearLayout wxFriend) {
    this.rootView = rootView;
    this.activityShareContent = activityShareContent;
    this.cancelShareLayout = cancelShareLayout;
    this.copyLink = copyLink;
    this.flContent = flContent;
    this.lsChat = lsChat;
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
  public static ActivitySharePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the result is detached and its root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_share_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing it, so a break leaves id naming the first
    // child not found, checked in declaration order.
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

      // The root itself cannot be missing, so it needs no null check, but a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.lsChat;
      LinearLayout lsChat = rootView.findViewById(id);
      if (lsChat == null) {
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

      return new ActivitySharePhotoBinding((FrameLayout) rootView, activityShareContent,
          cancelShareLayout, copyLink, flContent, lsChat, vEmpty, wxCircle, wxFriend);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks,
    // e.g. the copyLink entry when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
