/*
 * Binds the popup_speaking layout, whose root must be a FrameLayout, to two ImageViews under
 * ivCancelSpeak and ivVolume and a TextView under tvHint. Both inflate overloads hand the inflated
 * root to bind. bind looks up the three ids in order and returns a binding only when all are
 * present, so no field is ever left unset.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class PopupSpeakingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCancelSpeak;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final TextView tvHint;

  private PopupSpeakingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCancelSpeak,
      @NonNull ImageView ivVolume, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivCancelSpeak = ivCancelSpeak;
    this.ivVolume = ivVolume;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSpeakingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so XML layout_ attributes on the root are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSpeakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is returned rather than the parent because
    // attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.popup_speaking, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSpeakingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivVolume is missing, ivCancelSpeak is found first and the break leaves id as
    // R.id.ivVolume, which is the name the exception will carry.
    missingId: {
      id = R.id.ivCancelSpeak;
      ImageView ivCancelSpeak = rootView.findViewById(id);
      if (ivCancelSpeak == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = rootView.findViewById(id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // All three views exist here. The cast throws ClassCastException for a root that is not a
      // FrameLayout.
      return new PopupSpeakingBinding((FrameLayout) rootView, ivCancelSpeak, ivVolume, tvHint);
    }
    // Gives the message the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
