/*
 * Inflates or adopts the item_contact_users layout and holds its LinearLayout root and a single
 * text view in final fields. inflate builds the view tree and hands it to bind, which finds the
 * one child by id before constructing.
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

public final class ItemContactUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLsLabel;

  private ItemContactUsersBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLsLabel) {
    this.rootView = rootView;
    this.tvLsLabel = tvLsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item view is returned, then attached with addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactUsersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single child, a break here always reports R.id.tvLsLabel.
    missingId: {
      id = R.id.tvLsLabel;
      TextView tvLsLabel = rootView.findViewById(id);
      if (tvLsLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemContactUsersBinding((LinearLayout) rootView, tvLsLabel);
    }
    // The message names the missing id; an id not found in these resources makes getResourceName
    // throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
