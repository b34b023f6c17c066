/*
 * Binds the view_load_more layout: a ConstraintLayout root holding four ConstraintLayout children,
 * an LSProgressView2 named progress, and a TextView named tvHint. The inflate overloads inflate
 * the layout and send the root to bind. bind resolves all six children in order and fails fast on
 * the first missing one, so a returned binding always has every field set.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadMoreLoadCompleteView;

  @NonNull
  public final ConstraintLayout loadMoreLoadEndView;

  @NonNull
  public final ConstraintLayout loadMoreLoadFailView;

  @NonNull
  public final ConstraintLayout loadMoreLoadingView;

  @NonNull
  public final LSProgressView2 progress;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so every instance comes from bind, with all six views already found.
   */
  private ViewLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadMoreLoadCompleteView,
      @NonNull ConstraintLayout loadMoreLoadEndView,
      @NonNull ConstraintLayout loadMoreLoadFailView,
      @NonNull ConstraintLayout loadMoreLoadingView, @NonNull LSProgressView2 progress,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.loadMoreLoadCompleteView = loadMoreLoadCompleteView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.progress = progress;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the ConstraintLayout root as the return value, which bind
    // needs. parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_load_more, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The four state containers are checked before progress and tvHint. Each must be a
      // ConstraintLayout, or the assignment fails.
      id = R.id.load_more_load_complete_view;
      ConstraintLayout loadMoreLoadCompleteView = rootView.findViewById(id);
      if (loadMoreLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      ConstraintLayout loadMoreLoadEndView = rootView.findViewById(id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      ConstraintLayout loadMoreLoadFailView = rootView.findViewById(id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      ConstraintLayout loadMoreLoadingView = rootView.findViewById(id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.progress;
      // The progress ID must resolve to an LSProgressView2, so the layout cannot swap in a
      // different progress widget type without this field changing.
      LSProgressView2 progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // This cast assumes the root is a ConstraintLayout, as in view_load_more.
      return new ViewLoadMoreBinding((ConstraintLayout) rootView, loadMoreLoadCompleteView,
          loadMoreLoadEndView, loadMoreLoadFailView, loadMoreLoadingView, progress, tvHint);
    }
    // id names the earliest lookup that returned null. If progress and tvHint are both missing,
    // the message names progress, because tvHint is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
