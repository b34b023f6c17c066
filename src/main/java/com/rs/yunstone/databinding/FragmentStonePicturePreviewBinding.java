package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.SubsamplingScaleImageView;

public final class FragmentStonePicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView largeView;

  private FragmentStonePicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView largeView) {
    this.rootView = rootView;
    this.largeView = largeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStonePicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStonePicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root; when attachToParent is true
    // the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_stone_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStonePicturePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches rootView and its descendants, so largeView may sit at any depth in the
    // layout.
    missingId: {
      id = R.id.largeView;
      SubsamplingScaleImageView largeView = rootView.findViewById(id);
      if (largeView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for the cast to succeed.
      return new FragmentStonePicturePreviewBinding((FrameLayout) rootView, largeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
