/*
 * Inflates or adopts the item_comment_list layout and exposes seven child views, including images,
 * texts and one nested LinearLayout, alongside its ConstraintLayout root. Both inflate overloads
 * produce the view tree and then rely on bind. bind resolves each child by id and type before the
 * private constructor runs, so a wrong or incomplete layout is rejected when the binding is
 * created rather than when a field is used.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A container held as a LinearLayout, not a text or image. bind assigns its lookup to that type,
   * so the view with this id must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  private ItemCommentListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPicture, @NonNull LinearLayout llPost, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvPost, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPicture = ivPicture;
    this.llPost = llPost;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually so the item view, not the parent, is what bind
    // receives. Calling this with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Seven lookups run in declaration order from ivAvatar to tvTitle. Any null breaks out
    // immediately, so later children are not checked and only the first missing id is reported.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llPost;
      LinearLayout llPost = rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here, after every child lookup has succeeded.
      return new ItemCommentListBinding((ConstraintLayout) rootView, ivAvatar, ivPicture, llPost,
          tvDate, tvDesc, tvPost, tvTitle);
    }
    // The reported name comes from id, which still holds the last id assigned before the break.
    // For example, if only tvDesc is missing, the name for R.id.tvDesc is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
