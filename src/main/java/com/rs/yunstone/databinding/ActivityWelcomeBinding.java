/*
 * Gives typed access to the single view bgWelcome of the activity_welcome layout, with the root
 * exposed as a FitWindowFrameLayout. inflate builds the layout and calls bind, which looks up that
 * one id and throws a NullPointerException naming it if it is absent.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final FitWindowFrameLayout rootView;

  @NonNull
  public final ImageView bgWelcome;

  private ActivityWelcomeBinding(@NonNull FitWindowFrameLayout rootView,
      @NonNull ImageView bgWelcome) {
    this.rootView = rootView;
    this.bgWelcome = bgWelcome;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind casts
    // to FitWindowFrameLayout.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept so the exception can name it.
    int id;
    missingId: {
      id = R.id.bgWelcome;
      ImageView bgWelcome = rootView.findViewById(id);
      if (bgWelcome == null) {
        break missingId;
      }

      // Even with bgWelcome found, a root of another class fails here with ClassCastException.
      return new ActivityWelcomeBinding((FitWindowFrameLayout) rootView, bgWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name of bgWelcome, the only id this bind can report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
