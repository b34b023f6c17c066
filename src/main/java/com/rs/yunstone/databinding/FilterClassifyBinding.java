/*
 * Binds the filter_classify layout, whose root is a LinearLayout, to typed fields for its
 * FlowLayout and its TextView. Both inflate overloads lead into bind, which finds each view under
 * the root and throws if any is absent, so a binding that is returned has every field set.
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

public final class FilterClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowClassify;

  @NonNull
  public final TextView tvAll;

  private FilterClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowClassify, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.flowClassify = flowClassify;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attachToParent false, so the parent's layout params
   * apply to the root while the call still returns the root itself. The root is added by hand only
   * when asked, so passing true needs a non-null parent.
   */
  @NonNull
  public static FilterClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterClassifyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID searched, so breaking out of this block leaves it naming the
    // first view that was not found.
    missingId: {
      id = R.id.flowClassify;
      FlowLayout flowClassify = rootView.findViewById(id);
      if (flowClassify == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      return new FilterClassifyBinding((LinearLayout) rootView, flowClassify, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
