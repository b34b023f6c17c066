/*
 * Binds the filter_style layout, a LinearLayout root with a FlowLayout and a TextView, to final
 * fields. The inflate overloads create the tree and pass its root to bind, which resolves both
 * children or throws.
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

public final class FilterStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowStyle;

  @NonNull
  public final TextView tvAll;

  private FilterStyleBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowStyle,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.flowStyle = flowStyle;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flowStyle is looked up before tvAll, so if both are missing the error names flowStyle.
      id = R.id.flowStyle;
      FlowLayout flowStyle = rootView.findViewById(id);
      if (flowStyle == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      return new FilterStyleBinding((LinearLayout) rootView, flowStyle, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never hold a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
