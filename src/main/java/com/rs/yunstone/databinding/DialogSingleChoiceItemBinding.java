/*
 * Binds the dialog_single_choice_item layout, a FrameLayout root with a RadioButton and a
 * TextView, to typed fields. bind resolves both views by id and throws a NullPointerException
 * naming the first one missing. inflate creates the tree and can add it to a parent before
 * binding.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogSingleChoiceItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RadioButton radioBtn;

  public final TextView tvItem;

  private DialogSingleChoiceItemBinding(FrameLayout rootView, RadioButton radioBtn,
      TextView tvItem) {
    this.rootView = rootView;
    this.radioBtn = radioBtn;
    this.tvItem = tvItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogSingleChoiceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent when it is non-null, and attachToParent alone decides
   * whether the root is added to it.
   */
  public static DialogSingleChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSingleChoiceItemBinding bind(View rootView) {
    int id;
    missingId: {
      // radioBtn is checked before tvItem, so when both are absent the message names radioBtn.
      id = R.id.radioBtn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // The FrameLayout cast fails if the root view is of another class.
      return new DialogSingleChoiceItemBinding((FrameLayout) rootView, radioBtn, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
