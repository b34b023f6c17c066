/*
 * Gives typed, non-null access to the five child views of the fragment_global_search layout, whose
 * root is a NestedScrollView. inflate creates the layout and hands the root to bind. bind looks up
 * each child by id in field order, throws on the first one that is absent, and otherwise stores
 * them all in a new instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FlowLayout;

public final class FragmentGlobalSearchBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; a root of another class makes
   * that cast throw ClassCastException after all the lookups have passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlowLayout flowRecent;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final TextView tvEmptyHistory;

  private FragmentGlobalSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull FlowLayout flowRecent, @NonNull ImageView ivClearHistory,
      @NonNull LinearLayout llHistory, @NonNull RecyclerView rvRecommended,
      @NonNull TextView tvEmptyHistory) {
    this.rootView = rootView;
    this.flowRecent = flowRecent;
    this.ivClearHistory = ivClearHistory;
    this.llHistory = llHistory;
    this.rvRecommended = rvRecommended;
    this.tvEmptyHistory = tvEmptyHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent with attach false gives the root layout params while still returning the inflated
    // root, which bind needs. Any attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The id is recorded before each lookup, so a break leaves it naming the view that was
      // missing.
      id = R.id.flowRecent;
      FlowLayout flowRecent = rootView.findViewById(id);
      if (flowRecent == null) {
        break missingId;
      }

      id = R.id.ivClearHistory;
      ImageView ivClearHistory = rootView.findViewById(id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rvRecommended;
      RecyclerView rvRecommended = rootView.findViewById(id);
      if (rvRecommended == null) {
        break missingId;
      }

      id = R.id.tvEmptyHistory;
      TextView tvEmptyHistory = rootView.findViewById(id);
      if (tvEmptyHistory == null) {
        break missingId;
      }

      return new FragmentGlobalSearchBinding((NestedScrollView) rootView, flowRecent,
          ivClearHistory, llHistory, rvRecommended, tvEmptyHistory);
    }
    // Reached only through a break. The message carries the missing view's full resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
