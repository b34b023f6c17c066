/*
 * Binds the popup_filter layout, whose root must be a FrameLayout, to four child views: a View, a
 * FrameLayout under flContent, an LSProgressView2 and a ViewPager under vpFilters. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds the ids in order and returns
 * a binding only when every one resolves, and otherwise throws with the first missing id.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;

public final class PopupFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LSProgressView2 pb;

  /**
   * Resolved as an androidx ViewPager, so the layout must declare that class under R.id.vpFilters.
   */
  @NonNull
  public final ViewPager vpFilters;

  private PopupFilterBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull FrameLayout flContent, @NonNull LSProgressView2 pb,
      @NonNull ViewPager vpFilters) {
    this.rootView = rootView;
    this.bg = bg;
    this.flContent = flContent;
    this.pb = pb;
    this.vpFilters = vpFilters;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is done separately so the FrameLayout
    // root is what bind receives.
    View root = inflater.inflate(R.layout.popup_filter, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is bg, flContent, pb, vpFilters. With flContent missing, the break leaves id as
    // R.id.flContent and the view already found under R.id.bg is discarded.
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

      id = R.id.pb;
      LSProgressView2 pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.vpFilters;
      ViewPager vpFilters = rootView.findViewById(id);
      if (vpFilters == null) {
        break missingId;
      }

      // Only runs once all four views exist. A root that is not a FrameLayout causes
      // ClassCastException.
      return new PopupFilterBinding((FrameLayout) rootView, bg, flContent, pb, vpFilters);
    }
    // Reports the failing id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
