/*
 * Binds the fragment_new_fifth_parent layout: a FrameLayout root and one required FrameLayout,
 * flNewFifthParent. With only one lookup, bind checks it directly and needs no running id for its
 * error.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class FragmentNewFifthParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNewFifthParent;

  private FragmentNewFifthParentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNewFifthParent) {
    this.rootView = rootView;
    this.flNewFifthParent = flNewFifthParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFifthParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFifthParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_new_fifth_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFifthParentBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so if the root itself carries this id,
    // both fields refer to the same view.
    FrameLayout flNewFifthParent = rootView.findViewById(R.id.flNewFifthParent);
    if (flNewFifthParent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.flNewFifthParent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new FragmentNewFifthParentBinding((FrameLayout) rootView, flNewFifthParent);
  }
}
