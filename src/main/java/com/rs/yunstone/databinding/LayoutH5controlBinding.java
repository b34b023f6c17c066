/*
 * Holds the root of the layout_h5control tree and its three buttons, found once so callers skip
 * repeated lookups. Both inflate overloads end in bind, which resolves each button from the root
 * and only then calls the private constructor, so every field of a built instance is set.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class LayoutH5controlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAndroidCall;

  @NonNull
  public final Button btnCurrentUrl;

  @NonNull
  public final Button btnH5Call;

  private LayoutH5controlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAndroidCall, @NonNull Button btnCurrentUrl, @NonNull Button btnH5Call) {
    this.rootView = rootView;
    this.btnAndroidCall = btnAndroidCall;
    this.btnCurrentUrl = btnCurrentUrl;
    this.btnH5Call = btnH5Call;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutH5controlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutH5controlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params; attaching is
    // done next, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_h5control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutH5controlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for a layout
    // without btnCurrentUrl, id ends as R.id.btnCurrentUrl.
    missingId: {
      id = R.id.btnAndroidCall;
      Button btnAndroidCall = rootView.findViewById(id);
      if (btnAndroidCall == null) {
        break missingId;
      }

      id = R.id.btnCurrentUrl;
      Button btnCurrentUrl = rootView.findViewById(id);
      if (btnCurrentUrl == null) {
        break missingId;
      }

      id = R.id.btnH5Call;
      Button btnH5Call = rootView.findViewById(id);
      if (btnH5Call == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; another root type throws ClassCastException.
      return new LayoutH5controlBinding((ConstraintLayout) rootView, btnAndroidCall, btnCurrentUrl,
          btnH5Call);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
