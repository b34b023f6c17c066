/*
 * Holds typed references to the views of the photo-search layout, with a ConstraintLayout root.
 * inflate turns R.layout.activity_find_stone_by_photo into a tree and passes it to bind. bind
 * looks up each required view by id in a fixed order and either returns one object holding them
 * all or throws naming the first id it could not find. The camera preview is held as a CameraView
 * from the com.otaliastudios.cameraview library.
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

import com.otaliastudios.cameraview.CameraView;
import com.rs.yunstone.R;

public final class ActivityFindStoneByPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  /**
   * Typed as the library's CameraView; if the view with this id in the tree is some other class,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  /**
   * Private, so bind is the only way to build an instance; it stores the views it is given and
   * does nothing else.
   */
  private ActivityFindStoneByPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageView btnCapture,
      @NonNull RelativeLayout btnTitleLeft, @NonNull CameraView cameraView,
      @NonNull ImageView ivAlbum, @NonNull ImageView ivTips, @NonNull TextView tip,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleBarTotal) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCapture = btnCapture;
    this.btnTitleLeft = btnTitleLeft;
    this.cameraView = cameraView;
    this.ivAlbum = ivAlbum;
    this.ivTips = ivTips;
    this.tip = tip;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindStoneByPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindStoneByPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own top view; parent is passed only so
    // the root's LayoutParams match it.
    View root = inflater.inflate(R.layout.activity_find_stone_by_photo, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindStoneByPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a tree missing several of these ids always reports bottomBar's id before
      // any other.
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      ImageView btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      // Each id name here must match the layout exactly; a mismatch makes findViewById return null
      // and bind throws with that id.
      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivAlbum;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_total;
      RelativeLayout titleBarTotal = rootView.findViewById(id);
      if (titleBarTotal == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new ActivityFindStoneByPhotoBinding((ConstraintLayout) rootView, bottomBar, btnCapture,
          btnTitleLeft, cameraView, ivAlbum, ivTips, tip, titleBar, titleBarTotal);
    }
    // getResourceName turns the failing numeric id into its resource name so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
