/*
 * Gives typed access to the dialog_progress_hint layout: a RelativeLayout root holding a
 * NumberProgressBar and three TextViews. inflate turns the layout resource into a view tree, and
 * bind pulls out those four views. If any view cannot be found, bind throws before an instance
 * exists.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.NumberProgressBar;

public final class DialogProgressHintBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Declared as NumberProgressBar, so bind requires the view under R.id.numberbar1 to be of that
   * class.
   */
  public final NumberProgressBar numberbar1;

  public final TextView tvCancel;

  public final TextView tvCommit;

  public final TextView tvDialogTitle;

  private DialogProgressHintBinding(RelativeLayout rootView, NumberProgressBar numberbar1,
      TextView tvCancel, TextView tvCommit, TextView tvDialogTitle) {
    this.rootView = rootView;
    this.numberbar1 = numberbar1;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogProgressHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a non-null parent to the inflater turns the root's layout_width and layout_height into
   * parameters suited to parent, whether or not attachToParent also asks for the view to be added.
   */
  public static DialogProgressHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogProgressHintBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the first lookup; if it fails, no later id is checked and the exception names
      // numberbar1.
      id = R.id.numberbar1;
      NumberProgressBar numberbar1 = rootView.findViewById(id);
      if (numberbar1 == null) {
        break missingId;
      }

      // The layout ids use underscores while the fields use camel case; the R.id constants used
      // here fix which id maps to which field.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout, matching the return
      // type of getRoot.
      return new DialogProgressHintBinding((RelativeLayout) rootView, numberbar1, tvCancel,
          tvCommit, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
