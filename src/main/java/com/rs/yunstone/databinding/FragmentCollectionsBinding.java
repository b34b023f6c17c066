/*
 * Wraps the fragment_collections layout, whose root is the only bound view. The same
 * WrapRecyclerView is both getRoot's result and the public recyclerView field. inflate builds the
 * tree, and bind just casts the root without any id lookup.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.WrapRecyclerView;

public final class FragmentCollectionsBinding implements ViewBinding {
  @NonNull
  private final WrapRecyclerView rootView;

  @NonNull
  public final WrapRecyclerView recyclerView;

  private FragmentCollectionsBinding(@NonNull WrapRecyclerView rootView,
      @NonNull WrapRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public WrapRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException naming rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view passed in is not a WrapRecyclerView.
    WrapRecyclerView recyclerView = (WrapRecyclerView) rootView;

    return new FragmentCollectionsBinding((WrapRecyclerView) rootView, recyclerView);
  }
}
