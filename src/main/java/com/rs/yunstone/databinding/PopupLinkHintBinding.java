/*
 * Binds the popup_link_hint layout, whose root must be a LinearLayout, to an ImageView under
 * ivLinkPreview and a TextView under tvLinkTitle. Both inflate overloads end in bind, which looks
 * up the two ids in order. It returns a binding holding both, or throws with the name of the first
 * id it could not find.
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

public final class PopupLinkHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLinkPreview;

  @NonNull
  public final TextView tvLinkTitle;

  private PopupLinkHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLinkPreview,
      @NonNull TextView tvLinkTitle) {
    this.rootView = rootView;
    this.ivLinkPreview = ivLinkPreview;
    this.tvLinkTitle = tvLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLinkHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLinkHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the returned view, and parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.popup_link_hint, parent, false);
    // A null parent together with attachToParent set to true makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLinkHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both views are absent, only R.id.ivLinkPreview is reported, since it is checked first and
    // the block exits at once.
    missingId: {
      id = R.id.ivLinkPreview;
      ImageView ivLinkPreview = rootView.findViewById(id);
      if (ivLinkPreview == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      TextView tvLinkTitle = rootView.findViewById(id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      // Built only when both lookups succeeded. The cast requires a LinearLayout root.
      return new PopupLinkHintBinding((LinearLayout) rootView, ivLinkPreview, tvLinkTitle);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
