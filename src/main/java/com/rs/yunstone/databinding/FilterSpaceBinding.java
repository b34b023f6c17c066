/*
 * Binds the filter_space layout, a LinearLayout root holding two FlowLayouts and a TextView.
 * inflate builds the view tree and bind resolves the three children by ID. The result is returned
 * only when all three are present; otherwise bind throws, naming the first one it could not find.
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
import com.rs.yunstone.view.FlowLayout;

public final class FilterSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowSpace;

  @NonNull
  public final FlowLayout flowSubSpace;

  @NonNull
  public final TextView tvAll;

  private FilterSpaceBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowSpace,
      @NonNull FlowLayout flowSubSpace, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.flowSpace = flowSpace;
    this.flowSubSpace = flowSubSpace;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSpaceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: flowSpace, then flowSubSpace, then tvAll. That order
    // decides which ID a failure reports.
    missingId: {
      id = R.id.flowSpace;
      FlowLayout flowSpace = rootView.findViewById(id);
      if (flowSpace == null) {
        break missingId;
      }

      id = R.id.flowSubSpace;
      FlowLayout flowSubSpace = rootView.findViewById(id);
      if (flowSubSpace == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      // This line runs only after all three lookups have found their views.
      return new FilterSpaceBinding((LinearLayout) rootView, flowSpace, flowSubSpace, tvAll);
    }
    // For example, if flowSpace exists but flowSubSpace does not, id still holds R.id.flowSubSpace
    // here. The message then ends with its full resource name in the form package:id/flowSubSpace,
    // and tvAll is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
