/*
 * Holds typed references to the views of the dialog_phone_input layout, so callers reach them
 * without doing their own lookups. An instance comes from one of the inflate overloads, which
 * build the layout and pass its root to bind, or from calling bind on a view tree that already
 * exists. bind resolves all six child views by id before construction and throws if any is absent,
 * so every public field is non-null once an instance exists.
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

public final class DialogPhoneInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the layout root to that class.
   */
  private final LinearLayout rootView;

  public final EditText etContent;

  public final ImageView ivClose;

  public final LinearLayout llContent;

  public final LinearLayout llDialogLayout;

  public final TextView tvDialogTitle;

  public final TextView tvSubTitle;

  private DialogPhoneInputBinding(LinearLayout rootView, EditText etContent, ImageView ivClose,
      LinearLayout llContent, LinearLayout llDialogLayout, TextView tvDialogTitle,
      TextView tvSubTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llDialogLayout = llDialogLayout;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container and the result stays detached.
   */
  public static DialogPhoneInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPhoneInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The last argument is always false: inflating against parent still builds layout parameters
    // for it, and the explicit addView below does the attaching. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPhoneInputBinding bind(View rootView) {
    // Holds the id being looked up, so after a break out of the labelled block it names the view
    // that was missing.
    int id;
    missingId: {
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

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new DialogPhoneInputBinding((LinearLayout) rootView, etContent, ivClose, llContent,
          llDialogLayout, tvDialogTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
