/*
 * Holds typed references to the views of the message-center screen so callers need not look each
 * one up by id. Either inflate overload builds the view tree from R.layout.activity_message_center
 * and passes its root to bind. bind finds every required child by id and hands them all to the
 * private constructor. bind can also be called directly on a tree that already exists. Every
 * reference is final and set once, so an instance always reflects the tree it was bound to.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

/**
 * Implementing ViewBinding lets generic code reach the bound tree through getRoot without knowing
 * this class's fields.
 */
public final class ActivityMessageCenterBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind only accepts a root that is a LinearLayout, and it is
   * exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public reference is non-null once an instance exists, because bind refuses to build one
   * when any lookup returns null.
   */
  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final RelativeLayout btnTitleRight;

  @NonNull
  public final RelativeLayout btnTitleRightSecond;

  @NonNull
  public final LinearLayout llActivityEvent;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleBarBg;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvActivityEventContent;

  @NonNull
  public final TextView tvChatName;

  @NonNull
  public final TextView tvCommentHint;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvMessageHint;

  @NonNull
  public final TextView tvNewActivity;

  @NonNull
  public final TextView tvNewComment;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvNewNotify;

  @NonNull
  public final TextView tvNewTask;

  @NonNull
  public final TextView tvNotifySummary;

  @NonNull
  public final TextView tvTaskSummary;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it just stores the references and checks
   * nothing itself. Many parameters share a type, so swapping two TextView arguments in the call
   * inside bind would compile but wire the wrong views.
   */
  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout btnTitleLeft,
      @NonNull RelativeLayout btnTitleRight, @NonNull RelativeLayout btnTitleRightSecond,
      @NonNull LinearLayout llActivityEvent, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llNotify, @NonNull LinearLayout llTask,
      @NonNull RelativeLayout titleBar, @NonNull ImageView titleBarBg,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvActivityEventContent,
      @NonNull TextView tvChatName, @NonNull TextView tvCommentHint,
      @NonNull TextView tvCommentName, @NonNull TextView tvMessageHint,
      @NonNull TextView tvNewActivity, @NonNull TextView tvNewComment,
      @NonNull TextView tvNewMessage, @NonNull TextView tvNewNotify, @NonNull TextView tvNewTask,
      @NonNull TextView tvNotifySummary, @NonNull TextView tvTaskSummary,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnTitleLeft = btnTitleLeft;
    this.btnTitleRight = btnTitleRight;
    this.btnTitleRightSecond = btnTitleRightSecond;
    this.llActivityEvent = llActivityEvent;
    this.llComment = llComment;
    this.llMessage = llMessage;
    this.llNotify = llNotify;
    this.llTask = llTask;
    this.titleBar = titleBar;
    this.titleBarBg = titleBarBg;
    this.titleBarTotal = titleBarTotal;
    this.tvActivityEventContent = tvActivityEventContent;
    this.tvChatName = tvChatName;
    this.tvCommentHint = tvCommentHint;
    this.tvCommentName = tvCommentName;
    this.tvMessageHint = tvMessageHint;
    this.tvNewActivity = tvNewActivity;
    this.tvNewComment = tvNewComment;
    this.tvNewMessage = tvNewMessage;
    this.tvNewNotify = tvNewNotify;
    this.tvNewTask = tvNewTask;
    this.tvNotifySummary = tvNotifySummary;
    this.tvTaskSummary = tvTaskSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, so attaching or removing it moves the whole bound
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's XML layout attributes into
    // LayoutParams, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that suit it, but attaching is
    // left false here and done by hand below; bind therefore receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent makes the addView call
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the throw below.
    // At that point id still holds the value assigned just before the failed lookup, so the
    // message names that view.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both btn_title and
      // tv_title are absent, only btn_title is reported.
      id = R.id.btn_title;
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      RelativeLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.btn_title_right_second;
      RelativeLayout btnTitleRightSecond = rootView.findViewById(id);
      if (btnTitleRightSecond == null) {
        break missingId;
      }

      id = R.id.llActivityEvent;
      LinearLayout llActivityEvent = rootView.findViewById(id);
      if (llActivityEvent == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llNotify;
      LinearLayout llNotify = rootView.findViewById(id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.llTask;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_bg;
      ImageView titleBarBg = rootView.findViewById(id);
      if (titleBarBg == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvActivityEventContent;
      TextView tvActivityEventContent = rootView.findViewById(id);
      if (tvActivityEventContent == null) {
        break missingId;
      }

      id = R.id.tvChatName;
      TextView tvChatName = rootView.findViewById(id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tvCommentHint;
      TextView tvCommentHint = rootView.findViewById(id);
      if (tvCommentHint == null) {
        break missingId;
      }

      id = R.id.tvCommentName;
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tvMessageHint;
      TextView tvMessageHint = rootView.findViewById(id);
      if (tvMessageHint == null) {
        break missingId;
      }

      id = R.id.tvNewActivity;
      TextView tvNewActivity = rootView.findViewById(id);
      if (tvNewActivity == null) {
        break missingId;
      }

      id = R.id.tvNewComment;
      TextView tvNewComment = rootView.findViewById(id);
      if (tvNewComment == null) {
        break missingId;
      }

      id = R.id.tvNewMessage;
      TextView tvNewMessage = rootView.findViewById(id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tvNewNotify;
      TextView tvNewNotify = rootView.findViewById(id);
      if (tvNewNotify == null) {
        break missingId;
      }

      id = R.id.tvNewTask;
      TextView tvNewTask = rootView.findViewById(id);
      if (tvNewTask == null) {
        break missingId;
      }

      id = R.id.tvNotifySummary;
      TextView tvNotifySummary = rootView.findViewById(id);
      if (tvNotifySummary == null) {
        break missingId;
      }

      id = R.id.tvTaskSummary;
      TextView tvTaskSummary = rootView.findViewById(id);
      if (tvTaskSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException when bind is given a view that is not a
      // LinearLayout, even if every child was found.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, btnTitle, btnTitleLeft,
          btnTitleRight, btnTitleRightSecond, llActivityEvent, llComment, llMessage, llNotify,
          llTask, titleBar, titleBarBg, titleBarTotal, tvActivityEventContent, tvChatName,
          tvCommentHint, tvCommentName, tvMessageHint, tvNewActivity, tvNewComment, tvNewMessage,
          tvNewNotify, tvNewTask, tvNotifySummary, tvTaskSummary, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, which makes the message readable. It throws Resources.NotFoundException if the id has
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure always ends in this exception, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
