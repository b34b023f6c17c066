/*
 * Binds list_item_mothod, a LinearLayout row with four TextViews for a method's name, summary,
 * parameters and return type. inflate creates the row and passes it to bind, which resolves the
 * four IDs in order and builds the holder only when all are present. Passing a parent with
 * attachToParent false gives the row its parent's layout params without adding it.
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

public final class ListItemMothodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMethodName;

  @NonNull
  public final TextView tvMethodSummary;

  @NonNull
  public final TextView tvParams;

  @NonNull
  public final TextView tvReturnType;

  private ListItemMothodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMethodName,
      @NonNull TextView tvMethodSummary, @NonNull TextView tvParams,
      @NonNull TextView tvReturnType) {
    this.rootView = rootView;
    this.tvMethodName = tvMethodName;
    this.tvMethodSummary = tvMethodSummary;
    this.tvParams = tvParams;
    this.tvReturnType = tvReturnType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMothodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMothodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means addView runs only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_mothod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMothodBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checked in the order tvMethodName, tvMethodSummary, tvParams, tvReturnType; if tvParams and
    // tvReturnType are both missing, id stops at R.id.tvParams and that is the name reported.
    missingId: {
      id = R.id.tvMethodName;
      TextView tvMethodName = rootView.findViewById(id);
      if (tvMethodName == null) {
        break missingId;
      }

      id = R.id.tvMethodSummary;
      TextView tvMethodSummary = rootView.findViewById(id);
      if (tvMethodSummary == null) {
        break missingId;
      }

      id = R.id.tvParams;
      TextView tvParams = rootView.findViewById(id);
      if (tvParams == null) {
        break missingId;
      }

      id = R.id.tvReturnType;
      TextView tvReturnType = rootView.findViewById(id);
      if (tvReturnType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws ClassCastException.
      return new ListItemMothodBinding((LinearLayout) rootView, tvMethodName, tvMethodSummary,
          tvParams, tvReturnType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
