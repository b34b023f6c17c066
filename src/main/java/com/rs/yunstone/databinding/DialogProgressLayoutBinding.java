/*
 * Binds the dialog_progress_layout tree to three public fields: its LinearLayout root holds an
 * ImageView, an LSProgressView2 and a TextView. The inflate overloads create the tree and delegate
 * to bind. bind finds the three views by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;

public final class DialogProgressLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView googleProgress;

  /**
   * Typed as LSProgressView2, so the view stored under R.id.progress must be of that class; any
   * other view type causes a ClassCastException during bind.
   */
  public final LSProgressView2 progress;

  public final TextView tvHint;

  private DialogProgressLayoutBinding(LinearLayout rootView, ImageView googleProgress,
      LSProgressView2 progress, TextView tvHint) {
    this.rootView = rootView;
    this.googleProgress = googleProgress;
    this.progress = progress;
    this.tvHint = tvHint;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogProgressLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  public static DialogProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every successful call builds a new instance, so binding the same root twice gives two objects
   * that refer to the same views.
   */
  public static DialogProgressLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.google_progress;
      ImageView googleProgress = rootView.findViewById(id);
      if (googleProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      LSProgressView2 progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new DialogProgressLayoutBinding((LinearLayout) rootView, googleProgress, progress,
          tvHint);
    }
    // getResourceName turns the numeric id back into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
