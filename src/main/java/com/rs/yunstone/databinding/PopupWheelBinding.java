/*
 * Holds typed references to the views of the popup_wheel layout so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind, which
 * finds seven child views by id in a fixed order and wraps them with the root in an instance whose
 * fields never change. The root must be a FitWindowFrameLayout and all seven ids must resolve.
 * Otherwise bind stops at the first id it cannot find and throws a NullPointerException naming it.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowFrameLayout;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.WheelPicker;

public final class PopupWheelBinding implements ViewBinding {
  @NonNull
  private final FitWindowFrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LSProgressView2 pbArea;

  @NonNull
  public final TextView tvSure;

  /**
   * wpArea, wpCity and wpProvince share a type but are three distinct views, each resolved from
   * its own id.
   */
  @NonNull
  public final WheelPicker wpArea;

  @NonNull
  public final WheelPicker wpCity;

  @NonNull
  public final WheelPicker wpProvince;

  private PopupWheelBinding(@NonNull FitWindowFrameLayout rootView, @NonNull View bg,
      @NonNull FrameLayout flContent, @NonNull LSProgressView2 pbArea, @NonNull TextView tvSure,
      @NonNull WheelPicker wpArea, @NonNull WheelPicker wpCity, @NonNull WheelPicker wpProvince) {
    this.rootView = rootView;
    this.bg = bg;
    this.flContent = flContent;
    this.pbArea = pbArea;
    this.tvSure = tvSure;
    this.wpArea = wpArea;
    this.wpCity = wpCity;
    this.wpProvince = wpProvince;
  }

  @Override
  @NonNull
  public FitWindowFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.popup_wheel, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWheelBinding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    // The lookup order decides which id is reported. If both tvSure and wpCity were absent, id
    // would still hold R.id.tvSure when the break runs, so only that name reaches the message.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.pbArea;
      LSProgressView2 pbArea = rootView.findViewById(id);
      if (pbArea == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wpArea;
      WheelPicker wpArea = rootView.findViewById(id);
      if (wpArea == null) {
        break missingId;
      }

      id = R.id.wpCity;
      WheelPicker wpCity = rootView.findViewById(id);
      if (wpCity == null) {
        break missingId;
      }

      id = R.id.wpProvince;
      WheelPicker wpProvince = rootView.findViewById(id);
      if (wpProvince == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FitWindowFrameLayout, even if
      // all seven children were found.
      return new PopupWheelBinding((FitWindowFrameLayout) rootView, bg, flContent, pbArea, tvSure,
          wpArea, wpCity, wpProvince);
    }
    // Reached only through a break. id holds the id that failed, and getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
