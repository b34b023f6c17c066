/*
 * Binds layout_progress, a FrameLayout root with a shadow view, an ImageView, two LinearLayout
 * containers and three progress or text views. Both inflate overloads create the tree and hand it
 * to bind, which checks seven IDs in a fixed order and builds the holder only when all seven
 * resolve. The fields are final and public, so callers read the views directly for the life of the
 * holder.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.LSProgressView2;
import com.rs.yunstone.view.TextProgressView;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View flShadow;

  @NonNull
  public final ImageView googleProgress;

  @NonNull
  public final LinearLayout llStyle1;

  @NonNull
  public final LinearLayout llStyle2;

  @NonNull
  public final LSProgressView2 progress;

  @NonNull
  public final TextProgressView textProgress;

  @NonNull
  public final TextView tvHint;

  private LayoutProgressBinding(@NonNull FrameLayout rootView, @NonNull View flShadow,
      @NonNull ImageView googleProgress, @NonNull LinearLayout llStyle1,
      @NonNull LinearLayout llStyle2, @NonNull LSProgressView2 progress,
      @NonNull TextProgressView textProgress, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.googleProgress = googleProgress;
    this.llStyle1 = llStyle1;
    this.llStyle2 = llStyle2;
    this.progress = progress;
    this.textProgress = textProgress;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view
    // twice; addView below attaches once when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // IDs are tried in the order flShadow, google_progress, llStyle1, llStyle2, progress,
    // textProgress, tvHint; id keeps the last one tried, so if only llStyle2 and tvHint are
    // missing the message names llStyle2.
    missingId: {
      id = R.id.flShadow;
      View flShadow = rootView.findViewById(id);
      if (flShadow == null) {
        break missingId;
      }

      // The resource ID is google_progress while the field is googleProgress.
      id = R.id.google_progress;
      ImageView googleProgress = rootView.findViewById(id);
      if (googleProgress == null) {
        break missingId;
      }

      id = R.id.llStyle1;
      LinearLayout llStyle1 = rootView.findViewById(id);
      if (llStyle1 == null) {
        break missingId;
      }

      id = R.id.llStyle2;
      LinearLayout llStyle2 = rootView.findViewById(id);
      if (llStyle2 == null) {
        break missingId;
      }

      id = R.id.progress;
      LSProgressView2 progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextProgressView textProgress = rootView.findViewById(id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutProgressBinding((FrameLayout) rootView, flShadow, googleProgress, llStyle1,
          llStyle2, progress, textProgress, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
