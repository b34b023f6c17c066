/*
 * Gives typed access to the dialog_update_version_info layout: a RelativeLayout root that contains
 * a ScrollView and four TextViews. Instances are built only through bind, called directly on an
 * existing tree or after an inflate overload builds one. bind finds all five views by id and
 * throws before construction if one is missing. The fields are final, so they keep the views found
 * at bind time even if the tree changes later.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogUpdateVersionInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ScrollView scrollView1;

  public final TextView tvCancel;

  public final TextView tvCommit;

  public final TextView tvContent;

  public final TextView tvDialogTitle;

  private DialogUpdateVersionInfoBinding(RelativeLayout rootView, ScrollView scrollView1,
      TextView tvCancel, TextView tvCommit, TextView tvContent, TextView tvDialogTitle) {
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root unattached and without layout parameters from a parent.
   */
  public static DialogUpdateVersionInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUpdateVersionInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUpdateVersionInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      // tv_cancel, tv_commit and tv_dialog_title are the same R.id constants that
      // DialogProgressHintBinding looks up, so both layouts must declare views with these ids.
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

      // The search starts at rootView and covers the whole tree, so tvContent is found whether or
      // not it sits inside scrollView1.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogUpdateVersionInfoBinding((RelativeLayout) rootView, scrollView1, tvCancel,
          tvCommit, tvContent, tvDialogTitle);
    }
    // Reached only by a break from the block, while id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
