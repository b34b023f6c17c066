/*
 * Binds the item_stone_classify layout, a LinearLayout with a single required TextView labelled
 * tvLabel. inflate creates the view tree and calls bind. bind checks for that child and wraps it
 * with the root in a holder whose fields never change after construction.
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

public final class ItemStoneClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemStoneClassifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoneClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoneClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_stone_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoneClassifyBinding bind(@NonNull View rootView) {
    int id;
    // If tvLabel is not found, its id is saved and control jumps past the return to the exception.
    missingId: {
      TextView tvLabel = (TextView) rootView.findViewById(R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }

      // Casting the root requires the layout's outer element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ItemStoneClassifyBinding((LinearLayout) rootView, tvLabel);
    }
    // Turns the id into its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
