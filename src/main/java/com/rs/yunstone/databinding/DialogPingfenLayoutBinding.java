/*
 * Binds the dialog_pingfen_layout tree to eleven typed view fields plus its LinearLayout root.
 * inflate builds the tree and hands its root to bind. bind looks up each id in a fixed order and
 * calls the private constructor only when all eleven are found, so a caller never gets a partly
 * filled instance. The first absent id in that order aborts with a NullPointerException that
 * carries the resource name of that id.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogPingfenLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etContent;

  public final ImageView ivClose;

  public final LinearLayout llContent;

  public final LinearLayout llDialogLayout;

  public final TextView tvBad;

  public final TextView tvDialogTitle;

  public final TextView tvGood;

  public final TextView tvQuiteBad;

  public final TextView tvQuiteGood;

  public final TextView tvSure;

  public final TextView tvVeryGood;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPingfenLayoutBinding(LinearLayout rootView, EditText etContent, ImageView ivClose,
      LinearLayout llContent, LinearLayout llDialogLayout, TextView tvBad, TextView tvDialogTitle,
      TextView tvGood, TextView tvQuiteBad, TextView tvQuiteGood, TextView tvSure,
      TextView tvVeryGood) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llDialogLayout = llDialogLayout;
    this.tvBad = tvBad;
    this.tvDialogTitle = tvDialogTitle;
    this.tvGood = tvGood;
    this.tvQuiteBad = tvQuiteBad;
    this.tvQuiteGood = tvQuiteGood;
    this.tvSure = tvSure;
    this.tvVeryGood = tvVeryGood;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPingfenLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with the layout parameters produced by
   * inflating against parent. When it is false, parent only supplies those parameters and the
   * caller must add getRoot() somewhere.
   */
  public static DialogPingfenLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pingfen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView itself and all its descendants; if an id appears more than
   * once, the first match it reaches is the one stored.
   */
  public static DialogPingfenLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup so that a break carries the right id to the message
      // below. For example, if tvBad were missing, id would still hold R.id.tvBad when control
      // leaves the block, and later ids such as tvGood would never be looked up.
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDialogLayout;
      LinearLayout llDialogLayout = rootView.findViewById(id);
      if (llDialogLayout == null) {
        break missingId;
      }

      id = R.id.tvBad;
      TextView tvBad = rootView.findViewById(id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvGood;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tvQuiteBad;
      TextView tvQuiteBad = rootView.findViewById(id);
      if (tvQuiteBad == null) {
        break missingId;
      }

      id = R.id.tvQuiteGood;
      TextView tvQuiteGood = rootView.findViewById(id);
      if (tvQuiteGood == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvVeryGood;
      TextView tvVeryGood = rootView.findViewById(id);
      if (tvVeryGood == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, even when every
      // child lookup succeeded.
      return new DialogPingfenLayoutBinding((LinearLayout) rootView, etContent, ivClose, llContent,
          llDialogLayout, tvBad, tvDialogTitle, tvGood, tvQuiteBad, tvQuiteGood, tvSure,
          tvVeryGood);
    }
    // Reached only through a break, because the block above ends in a return; getResourceName
    // gives the package-qualified type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
