/*
 * Resolves the items_classify layout into a LinearLayout root and two TextViews, tvArea and
 * tvName, held as final fields. Callers either inflate it, which ends in bind, or call bind on an
 * already inflated items_classify view.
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

public final class ItemsClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  private ItemsClassifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsClassifyBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: every missing child breaks to the same error path, and
    // only a full set of successful lookups reaches the return inside.
    missingId: {
      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemsClassifyBinding((LinearLayout) rootView, tvArea, tvName);
    }
    // Throwing NullPointerException with the resource name makes a mismatch between layout and
    // binding show up at bind time rather than on later field use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
