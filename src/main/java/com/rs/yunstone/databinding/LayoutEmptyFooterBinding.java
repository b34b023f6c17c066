/*
 * Wraps the layout_empty_footer layout but binds no child views, so the binding holds only its
 * EmptyLoadMoreFooterView root.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.footer.EmptyLoadMoreFooterView;

public final class LayoutEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final EmptyLoadMoreFooterView rootView;

  private LayoutEmptyFooterBinding(@NonNull EmptyLoadMoreFooterView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EmptyLoadMoreFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the addView below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_empty_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFooterBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null does not throw, so without this check
    // a null root would yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyFooterBinding((EmptyLoadMoreFooterView) rootView);
  }
}
