/*
 * Wraps the bottom_dialog_navigator layout, exposing its four TextViews as final fields next to
 * the ConstraintLayout root. inflate builds the views and hands the root to bind. bind checks the
 * IDs one after another and builds the holder only once every lookup succeeds; otherwise it
 * throws.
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

/**
 * A holder is bound to exactly one inflated or supplied view tree. Rebinding a different tree
 * needs a new call to bind.
 */
public final class BottomDialogNavigatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baidu;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView gaode;

  @NonNull
  public final TextView tencent;

  private BottomDialogNavigatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baidu,
      @NonNull TextView cancel, @NonNull TextView gaode, @NonNull TextView tencent) {
    this.rootView = rootView;
    this.baidu = baidu;
    this.cancel = cancel;
    this.gaode = gaode;
    this.tencent = tencent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so the inflater only
    // borrows layout parameters from parent.
    View root = inflater.inflate(R.layout.bottom_dialog_navigator, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogNavigatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order baidu, cancel, gaode, tencent decides which ID the error names when several are
      // missing. With cancel and tencent both absent, only cancel is reported.
      id = R.id.baidu;
      TextView baidu = rootView.findViewById(id);
      if (baidu == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.gaode;
      TextView gaode = rootView.findViewById(id);
      if (gaode == null) {
        break missingId;
      }

      id = R.id.tencent;
      TextView tencent = rootView.findViewById(id);
      if (tencent == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // after all four lookups have passed.
      return new BottomDialogNavigatorBinding((ConstraintLayout) rootView, baidu, cancel, gaode,
          tencent);
    }
    // This point is reached only through a break, so id always holds the ID of the view that
    // failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
