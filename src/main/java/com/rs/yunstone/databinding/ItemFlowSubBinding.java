/*
 * Binds the item_flow_sub layout, a LinearLayout root holding one required TextView, tvFlow. A
 * caller gets an instance either by inflating through one of the inflate overloads or by handing
 * an existing root to bind. In both cases the TextView is found once, up front.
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

public final class ItemFlowSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlow;

  private ItemFlowSubBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFlow) {
    this.rootView = rootView;
    this.tvFlow = tvFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the false flag keeps the later addView
    // call from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowSubBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.tvFlow;
      // The search covers rootView and all of its descendants, so tvFlow may sit at any depth in
      // the layout.
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; the missing-ID path below is reached solely
      // when tvFlow is not found.
      return new ItemFlowSubBinding((LinearLayout) rootView, tvFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
