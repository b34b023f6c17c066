/*
 * Wraps the dialog_consignment_message layout, whose root is a FrameLayout holding a LinearLayout
 * and five TextViews. inflate creates the tree and hands it to bind; bind resolves the six
 * children by id, one after another, and only when all six resolve does it call the private
 * constructor. A failed lookup stops the search at once, so later ids are never checked and the
 * exception names only that first gap.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class DialogConsignmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSure;

  private DialogConsignmentMessageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvMessage, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsignmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, which leaves the root detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsignmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching happens in the addView step, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_consignment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsignmentMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order of lookups is llParent, tvCancel, tvContent, tvContent2, tvMessage, tvSure; with
    // tvContent2 absent, id ends as R.id.tvContent2 and tvMessage is never looked up.
    missingId: {
      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for a root of another type.
      return new DialogConsignmentMessageBinding((FrameLayout) rootView, llParent, tvCancel,
          tvContent, tvContent2, tvMessage, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
