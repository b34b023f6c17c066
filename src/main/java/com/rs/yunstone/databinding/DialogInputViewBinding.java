/*
 * Binds the dialog_input_view layout: a TextInputLayout root from the Material library with one
 * EditText child. bind finds the EditText by id and throws a NullPointerException naming that id
 * if it is absent.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.rs.yunstone.R;

public final class DialogInputViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText etDialogContent;

  private DialogInputViewBinding(@NonNull TextInputLayout rootView,
      @NonNull EditText etDialogContent) {
    this.rootView = rootView;
    this.etDialogContent = etDialogContent;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so bind sees the layout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.etDialogContent;
      EditText etDialogContent = rootView.findViewById(id);
      if (etDialogContent == null) {
        break missingId;
      }

      // The root must be a TextInputLayout, or this cast throws ClassCastException.
      return new DialogInputViewBinding((TextInputLayout) rootView, etDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
