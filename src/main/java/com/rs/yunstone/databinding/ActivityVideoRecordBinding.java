/*
 * Gives typed access to seven views of the activity_video_record layout, among them a CameraView
 * from the otaliastudios cameraview library, a VideoView and the app's CaptureButton. inflate
 * creates the layout and calls bind. bind resolves each id in order and, once all seven are found,
 * casts the root to ConstraintLayout and stores the views in final fields. Any absent id stops the
 * lookups and raises a NullPointerException naming it.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.rs.yunstone.R;
import com.rs.yunstone.view.CaptureButton;

public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaptureButton btnCapture;

  /**
   * Held as the library's CameraView type; bind requires the view with id cameraView to be of that
   * class.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitchBackFront;

  @NonNull
  public final TextView tvRetake;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaptureButton btnCapture, @NonNull CameraView cameraView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSwitchBackFront, @NonNull TextView tvRetake, @NonNull TextView tvUpload,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.cameraView = cameraView;
    this.ivBack = ivBack;
    this.ivSwitchBackFront = ivSwitchBackFront;
    this.tvRetake = tvRetake;
    this.tvUpload = tvUpload;
    this.videoView = videoView;
  }

  /**
   * Returns the ConstraintLayout root, the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; a caller that later adds the root to a container gives it its
    // LayoutParams at that point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept so the exception can name it.
    int id;
    missingId: {
      // The lookup order here sets which id is reported: with btnCapture and videoView both
      // absent, btnCapture is named.
      id = R.id.btnCapture;
      CaptureButton btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSwitchBackFront;
      ImageView ivSwitchBackFront = rootView.findViewById(id);
      if (ivSwitchBackFront == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      TextView tvRetake = rootView.findViewById(id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all seven lookups succeed.
      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, btnCapture, cameraView,
          ivBack, ivSwitchBackFront, tvRetake, tvUpload, videoView);
    }
    // getResourceName yields the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
