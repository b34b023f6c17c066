/*
 * Binds the dialog_option_layout_2 layout and exposes its two TextViews with the LinearLayout
 * root. inflate creates the tree, and bind finds both views by ID. Only a complete pair reaches
 * the private constructor; otherwise a NullPointerException names the missing ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogOptionLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogNegativeBtn;

  @NonNull
  public final TextView tvDialogPositiveBtn;

  private DialogOptionLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogNegativeBtn, @NonNull TextView tvDialogPositiveBtn) {
    this.rootView = rootView;
    this.tvDialogNegativeBtn = tvDialogNegativeBtn;
    this.tvDialogPositiveBtn = tvDialogPositiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind needs;
    // attaching to the parent, if requested, follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_option_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionLayout2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The negative view is looked up before the positive one, so if both are missing only
    // tvDialogNegativeBtn is reported.
    missingId: {
      id = R.id.tvDialogNegativeBtn;
      TextView tvDialogNegativeBtn = rootView.findViewById(id);
      if (tvDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tvDialogPositiveBtn;
      TextView tvDialogPositiveBtn = rootView.findViewById(id);
      if (tvDialogPositiveBtn == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogOptionLayout2Binding((LinearLayout) rootView, tvDialogNegativeBtn,
          tvDialogPositiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
