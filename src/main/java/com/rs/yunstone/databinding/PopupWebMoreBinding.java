/*
 * Binds the popup_web_more layout, whose root must be a LinearLayout, to a single nested
 * LinearLayout under llItemContainer. The inflate overloads inflate that layout and pass its root
 * to bind, which performs the one lookup. bind either returns the binding or throws naming
 * R.id.llItemContainer.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class PopupWebMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemContainer;

  private PopupWebMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemContainer) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWebMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's XML layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. The returned view stays the LinearLayout root because
    // attaching happens separately.
    View root = inflater.inflate(R.layout.popup_web_more, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, a break always leaves id as R.id.llItemContainer, so that is the only
    // name the exception can report.
    missingId: {
      id = R.id.llItemContainer;
      LinearLayout llItemContainer = rootView.findViewById(id);
      if (llItemContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PopupWebMoreBinding((LinearLayout) rootView, llItemContainer);
    }
    // Resolves R.id.llItemContainer to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
