/*
 * Binds the dialog_p layout, a FrameLayout root holding one LinearLayout and four TextViews, to
 * typed non-null fields. The inflate overloads build the tree and pass it to bind. bind looks up
 * all five IDs and calls the private constructor only when every one is found; otherwise it throws
 * naming the first missing ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogPBinding implements ViewBinding {
  /**
   * getRoot hands back this FrameLayout; it is the same view that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  private DialogPBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvMessage,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root parent-derived layout
    // params but still returns the root itself. If attachToParent is true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Five lookups run from llParent to tvSure, stopping at the first null; if tvMessage and
    // tvSure are both missing, tvMessage is reported.
    missingId: {
      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes bind received the FrameLayout root; another view type throws
      // ClassCastException here.
      return new DialogPBinding((FrameLayout) rootView, llParent, tvCancel, tvContent, tvMessage,
          tvSure);
    }
    // Resolves the failed ID to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
