/*
 * Binds the empty_layout tree, whose LinearLayout root holds an ImageView and a TextView, to typed
 * fields. bind looks up the two children by id and reuses the root itself as llEmptyArea. It
 * throws a NullPointerException naming the first missing child id.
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

public final class EmptyLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivEmpty;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  public final LinearLayout llEmptyArea;

  public final TextView tvEmpty;

  private EmptyLayoutBinding(LinearLayout rootView, ImageView ivEmpty, LinearLayout llEmptyArea,
      TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmptyArea = llEmptyArea;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Nothing is looked up here: the root itself becomes llEmptyArea, so this step cannot fail
      // on null, and id keeps R.id.ivEmpty until the next lookup.
      LinearLayout llEmptyArea = (LinearLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llEmptyArea.
      return new EmptyLayoutBinding((LinearLayout) rootView, ivEmpty, llEmptyArea, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
