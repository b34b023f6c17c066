/*
 * Binds the item_activity_event layout, a LinearLayout root, to an ImageView banner and three
 * TextViews. inflate loads the layout and passes the root to bind, which looks up ivBanner, tvDes,
 * tvTime and tvTitle in that order. It returns a binding only when all four are present and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemActivityEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemActivityEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull TextView tvDes, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only supplies LayoutParams, then adds the root only when
   * attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static ItemActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivBanner is looked up first, so a layout missing both the banner and a text field reports
      // the banner's ID.
      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout with a non-LinearLayout root fails with
      // ClassCastException even when all four IDs exist.
      return new ItemActivityEventBinding((LinearLayout) rootView, ivBanner, tvDes, tvTime,
          tvTitle);
    }
    // Uses the ID of the failed lookup to build the message, for example a missing tvDes yields a
    // name ending in id/tvDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
