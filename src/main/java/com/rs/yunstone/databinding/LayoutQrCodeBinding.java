/*
 * Binds layout_qr_code, a LinearLayout root holding an ImageView and two TextViews. Creation goes
 * through inflate into bind, which finds each child by ID and only then calls the private
 * constructor, so no field is ever null.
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

public final class LayoutQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the tv prefix this field is an ImageView, matching its lookup in bind.
   */
  @NonNull
  public final ImageView tvQRCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSubTitle;

  private LayoutQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvQRCode,
      @NonNull TextView tvSave, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.tvQRCode = tvQRCode;
    this.tvSave = tvSave;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here means the parent gives layout params only; when attachToParent is true the
    // parent, which must then be non-null, gets the view through addView.
    View root = inflater.inflate(R.layout.layout_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order is tvQRCode, tvSave, tvSubTitle; the id left set when a break exits names the first
    // one not found.
    missingId: {
      id = R.id.tvQRCode;
      ImageView tvQRCode = rootView.findViewById(id);
      if (tvQRCode == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutQrCodeBinding((LinearLayout) rootView, tvQRCode, tvSave, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
