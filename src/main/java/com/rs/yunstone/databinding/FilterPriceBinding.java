/*
 * Binds the filter_price layout, rooted in a LinearLayout, to its FlowLayout and its TextView.
 * Inflating and binding follow the same path as the other filter bindings: inflate, then bind,
 * which looks each view up under the root and throws if any is missing.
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

public final class FilterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowPrice;

  @NonNull
  public final TextView tvAll;

  private FilterPriceBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowPrice,
      @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.flowPrice = flowPrice;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flowPrice;
      FlowLayout flowPrice = rootView.findViewById(id);
      if (flowPrice == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants, so other layouts can reuse the
      // tvAll ID without clashing.
      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new FilterPriceBinding((LinearLayout) rootView, flowPrice, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
