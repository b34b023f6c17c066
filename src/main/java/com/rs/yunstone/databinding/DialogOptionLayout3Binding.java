/*
 * Binds the dialog_option_layout_3 layout and exposes three TextViews under its LinearLayout root.
 * Either inflate overload builds the tree and delegates to bind, which resolves all three IDs
 * before creating the binding. If any lookup returns null, no binding is made and a
 * NullPointerException names that ID.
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

public final class DialogOptionLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogNegativeBtn;

  @NonNull
  public final TextView tvDialogNeutralBtn;

  @NonNull
  public final TextView tvDialogPositiveBtn;

  /**
   * Only bind calls this, with all three views already found and non-null.
   */
  private DialogOptionLayout3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogNegativeBtn, @NonNull TextView tvDialogNeutralBtn,
      @NonNull TextView tvDialogPositiveBtn) {
    this.rootView = rootView;
    this.tvDialogNegativeBtn = tvDialogNegativeBtn;
    this.tvDialogNeutralBtn = tvDialogNeutralBtn;
    this.tvDialogPositiveBtn = tvDialogPositiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so it has no layout params from a parent until someone adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root, which bind casts;
    // attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_option_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionLayout3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups go negative, neutral, then positive, and the first null wins; if neutral and
    // positive are both absent, the message names tvDialogNeutralBtn.
    missingId: {
      id = R.id.tvDialogNegativeBtn;
      TextView tvDialogNegativeBtn = rootView.findViewById(id);
      if (tvDialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tvDialogNeutralBtn;
      TextView tvDialogNeutralBtn = rootView.findViewById(id);
      if (tvDialogNeutralBtn == null) {
        break missingId;
      }

      id = R.id.tvDialogPositiveBtn;
      TextView tvDialogPositiveBtn = rootView.findViewById(id);
      if (tvDialogPositiveBtn == null) {
        break missingId;
      }

      return new DialogOptionLayout3Binding((LinearLayout) rootView, tvDialogNegativeBtn,
          tvDialogNeutralBtn, tvDialogPositiveBtn);
    }
    // id still holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
