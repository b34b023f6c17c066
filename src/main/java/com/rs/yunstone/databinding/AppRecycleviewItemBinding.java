/*
 * Holds typed references to the views of the app_recycleview_item layout, so callers reach the
 * card, cover image, star area and two text views without looking them up again. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind resolves six
 * child views by ID and returns an instance only when every one of them is found. Every field is
 * final and set once in the private constructor, so a holder stays tied to the single view tree it
 * was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.StarAnimView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class AppRecycleviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivProjectCover;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final StarAnimView starView;

  @NonNull
  public final TextView tvPriseCount;

  @NonNull
  public final TextView tvProjectName;

  private AppRecycleviewItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivProjectCover, @NonNull LinearLayout llStar,
      @NonNull StarAnimView starView, @NonNull TextView tvPriseCount,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivProjectCover = ivProjectCover;
    this.llStar = llStar;
    this.starView = starView;
    this.tvPriseCount = tvPriseCount;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. A non-null parent only
    // supplies layout parameters for the new root, and attaching happens below only when asked
    // for.
    View root = inflater.inflate(R.layout.app_recycleview_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRecycleviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivProjectCover;
      ImageView ivProjectCover = rootView.findViewById(id);
      if (ivProjectCover == null) {
        break missingId;
      }

      id = R.id.llStar;
      LinearLayout llStar = rootView.findViewById(id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.starView;
      StarAnimView starView = rootView.findViewById(id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tvPriseCount;
      TextView tvPriseCount = rootView.findViewById(id);
      if (tvPriseCount == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new AppRecycleviewItemBinding((LinearLayout) rootView, cardView, ivProjectCover,
          llStar, starView, tvPriseCount, tvProjectName);
    }
    // Only the first absent ID is reported. If both starView and tvProjectName are missing, the
    // lookup stops at starView and the message names that resource alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
