/*
 * Binds the fragment_reaction layout to typed references for a FrameLayout root, two
 * SubsamplingScaleImageView instances, a ProgressBar and a BackgroundProgress. The inflate
 * overloads build the tree and delegate to bind, which resolves every child exactly once. A layout
 * change that drops any of the four IDs makes every binding call throw instead of returning
 * partial references.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.BackgroundProgress;
import com.rs.yunstone.view.SubsamplingScaleImageView;

public final class FragmentReactionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * largeView and smallView share a type, so only their IDs, R.id.largeView and R.id.smallView,
   * keep them apart; swapping the IDs in the layout would silently swap the fields.
   */
  @NonNull
  public final SubsamplingScaleImageView largeView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final SubsamplingScaleImageView smallView;

  @NonNull
  public final BackgroundProgress tvViewOrigin;

  private FragmentReactionBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView largeView, @NonNull ProgressBar progressView,
      @NonNull SubsamplingScaleImageView smallView, @NonNull BackgroundProgress tvViewOrigin) {
    this.rootView = rootView;
    this.largeView = largeView;
    this.progressView = progressView;
    this.smallView = smallView;
    this.tvViewOrigin = tvViewOrigin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the FrameLayout root that bind
    // expects, even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks go in the order largeView, progressView, smallView, tvViewOrigin; if both image views
    // were missing, only largeView would be named because the block exits at the first null.
    missingId: {
      id = R.id.largeView;
      SubsamplingScaleImageView largeView = rootView.findViewById(id);
      if (largeView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.smallView;
      SubsamplingScaleImageView smallView = rootView.findViewById(id);
      if (smallView == null) {
        break missingId;
      }

      id = R.id.tvViewOrigin;
      BackgroundProgress tvViewOrigin = rootView.findViewById(id);
      if (tvViewOrigin == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root tag is changed
      // to another container type.
      return new FragmentReactionBinding((FrameLayout) rootView, largeView, progressView, smallView,
          tvViewOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
