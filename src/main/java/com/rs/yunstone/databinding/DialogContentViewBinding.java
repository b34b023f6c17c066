/*
 * Binds the dialog_content_view layout, whose root view is itself the only bound TextView, so
 * rootView and tvDialogContent refer to the same object.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogContentViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDialogContent;

  private DialogContentViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentViewBinding bind(@NonNull View rootView) {
    // Explicit check, since this bind makes no findViewById call that would otherwise fail on a
    // null root; the message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id: the root is cast directly, throwing ClassCastException if it is not a
    // TextView.
    TextView tvDialogContent = (TextView) rootView;

    return new DialogContentViewBinding((TextView) rootView, tvDialogContent);
  }
}
