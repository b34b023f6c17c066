/*
 * Wraps the view tree of the activity_image_info layout as typed fields: a ConstraintLayout root
 * and six required child views. Both inflate overloads build the tree from that layout and pass
 * its root to bind, which also accepts a tree that already exists. bind looks up each child by id
 * in a fixed order and builds the object only when all six are found; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor, so bind is the only way an instance is made.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ActivityImageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSave;

  private ActivityImageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnTitleLeft, @NonNull ImageView ivImage,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal,
      @NonNull TextView tvEdit, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnTitleLeft = btnTitleLeft;
    this.ivImage = ivImage;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout root itself. Attaching happens separately below so that bind receives
    // that root and not the parent. Precondition: parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_image_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still holds the id that failed. For
      // example, if btn_title_left and tvSave are both absent, the first check breaks and only
      // btn_title_left is reported.
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = (RelativeLayout) rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = (RelativeLayout) rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityImageInfoBinding((ConstraintLayout) rootView, btnTitleLeft, ivImage,
          titleBar, titleBarTotal, tvEdit, tvSave);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
