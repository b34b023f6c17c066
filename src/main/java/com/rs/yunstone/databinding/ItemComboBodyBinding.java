/*
 * Inflates or adopts the item_combo_body layout and holds its LinearLayout root with four child
 * views, two images and two texts, in final fields. inflate builds the tree and passes it to bind.
 * bind verifies every child by id before constructing, so a returned instance never has a null
 * field and a mismatched layout fails at bind time.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemComboBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivComboItemImg;

  @NonNull
  public final TextView tvComboOrigin;

  @NonNull
  public final TextView tvSoldHint;

  private ItemComboBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivComboItemImg, @NonNull TextView tvComboOrigin,
      @NonNull TextView tvSoldHint) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivComboItemImg = ivComboItemImg;
    this.tvComboOrigin = tvComboOrigin;
    this.tvSoldHint = tvSoldHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComboBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout params and
    // still returns the item view. A null parent combined with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_combo_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboBodyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run ivAdd, ivComboItemImg, tvComboOrigin, tvSoldHint. For example, a layout lacking
    // only tvComboOrigin gets past the two image lookups and breaks with id set to
    // R.id.tvComboOrigin.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivComboItemImg;
      ImageView ivComboItemImg = rootView.findViewById(id);
      if (ivComboItemImg == null) {
        break missingId;
      }

      id = R.id.tvComboOrigin;
      TextView tvComboOrigin = rootView.findViewById(id);
      if (tvComboOrigin == null) {
        break missingId;
      }

      id = R.id.tvSoldHint;
      TextView tvSoldHint = rootView.findViewById(id);
      if (tvSoldHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ItemComboBodyBinding((LinearLayout) rootView, ivAdd, ivComboItemImg, tvComboOrigin,
          tvSoldHint);
    }
    // Builds the message from the resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
