/*
 * Binds the crop photo layout, rooted in a ConstraintLayout, to typed fields. The fields cover its
 * title bar, a CropImageView, a tip image and text, a bottom bar, and the btnCommit and tvReChoose
 * text views. Both inflate overloads lead into bind, which looks up each view by id in declaration
 * order and only then builds the binding with its final fields. An absent view ends in an
 * exception that names its id.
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
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityCropPhotoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final RelativeLayout btnTitleLeft;

  /**
   * Typed as the cropper library's CropImageView, so the view with R.id.cropImageView must be of
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleBarTotal;

  @NonNull
  public final TextView tvReChoose;

  private ActivityCropPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView btnCommit,
      @NonNull RelativeLayout btnTitleLeft, @NonNull CropImageView cropImageView,
      @NonNull ImageView ivTips, @NonNull TextView tip, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout titleBarTotal, @NonNull TextView tvReChoose) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnCommit = btnCommit;
    this.btnTitleLeft = btnTitleLeft;
    this.cropImageView = cropImageView;
    this.ivTips = ivTips;
    this.tip = tip;
    this.titleBar = titleBar;
    this.titleBarTotal = titleBarTotal;
    this.tvReChoose = tvReChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching it, so the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, and parent only supplies
    // layout params. When attachToParent is true, a non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.activity_crop_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnCommit;
      TextView btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_title_left;
      RelativeLayout btnTitleLeft = rootView.findViewById(id);
      if (btnTitleLeft == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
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

      id = R.id.tvReChoose;
      TextView tvReChoose = rootView.findViewById(id);
      if (tvReChoose == null) {
        break missingId;
      }

      // The root is not cast until this constructor call, after all nine lookups. A missing child
      // is therefore reported before a root of the wrong type would raise ClassCastException.
      return new ActivityCropPhotoBinding((ConstraintLayout) rootView, bottomBar, btnCommit,
          btnTitleLeft, cropImageView, ivTips, tip, titleBar, titleBarTotal, tvReChoose);
    }
    // Every id here comes from R, so it resolves to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; bind never looks up the ones after it, so fixing
    // one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
