/*
 * Binds the fragment_ad layout to its ImageView ivAd and TextView tvStep. The root is a
 * FitWindowLinearLayout, which getRoot returns with that exact type. bind resolves both children
 * or throws, naming the first missing ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvStep;

  private FragmentAdBinding(@NonNull FitWindowLinearLayout rootView, @NonNull ImageView ivAd,
      @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the new root instead of the parent. That root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivAd is checked before tvStep, so a layout missing both reports ivAd.
      id = R.id.ivAd;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      // The root must be a FitWindowLinearLayout for this cast to succeed, not merely some
      // LinearLayout.
      return new FragmentAdBinding((FitWindowLinearLayout) rootView, ivAd, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
