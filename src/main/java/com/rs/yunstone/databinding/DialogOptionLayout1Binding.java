/*
 * Binds the dialog_option_layout_1 layout, a LinearLayout root with one required TextView field.
 * inflate builds the tree and hands it to bind, which returns the binding or throws if that view
 * is absent.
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

public final class DialogOptionLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogPositiveBtn;

  private DialogOptionLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogPositiveBtn) {
    this.rootView = rootView;
    this.tvDialogPositiveBtn = tvDialogPositiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_option_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionLayout1Binding bind(@NonNull View rootView) {
    // With a single view to find, bind skips the labelled block and checks the one ID directly.
    TextView tvDialogPositiveBtn = rootView.findViewById(R.id.tvDialogPositiveBtn);
    if (tvDialogPositiveBtn == null) {
      // Converts the ID to its resource name so the NullPointerException message shows which view
      // is missing.
      String missingId = rootView.getResources().getResourceName(R.id.tvDialogPositiveBtn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound root to be a LinearLayout; any other type throws
    // ClassCastException.
    return new DialogOptionLayout1Binding((LinearLayout) rootView, tvDialogPositiveBtn);
  }
}
