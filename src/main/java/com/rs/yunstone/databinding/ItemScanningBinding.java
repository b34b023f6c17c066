/*
 * Binds the item_scanning layout, whose root is a FitWindowLinearLayout holding an image view and
 * three text views. inflate turns the layout into views and calls bind. bind resolves each child
 * by id and stops at the first one missing. The resulting instance keeps direct references, so
 * later updates skip findViewById.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.FitWindowLinearLayout;

public final class ItemScanningBinding implements ViewBinding {
  /**
   * Typed as FitWindowLinearLayout, so getRoot returns that subtype and callers can use its own
   * methods without casting.
   */
  @NonNull
  private final FitWindowLinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvBlockNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemScanningBinding(@NonNull FitWindowLinearLayout rootView,
      @NonNull ImageView ivStoneImg, @NonNull TextView tvBlockNo, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvBlockNo = tvBlockNo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FitWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. When the flag is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanningBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. Any null saves its id and leaves the block, skipping
    // construction.
    missingId: {
      ImageView ivStoneImg = (ImageView) rootView.findViewById(R.id.ivStoneImg);
      if (ivStoneImg == null) {
        id = R.id.ivStoneImg;
        break missingId;
      }

      TextView tvBlockNo = (TextView) rootView.findViewById(R.id.tvBlockNo);
      if (tvBlockNo == null) {
        id = R.id.tvBlockNo;
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      // This cast requires the layout's root element to be a FitWindowLinearLayout. Any other root
      // type raises ClassCastException.
      return new ItemScanningBinding((FitWindowLinearLayout) rootView, ivStoneImg, tvBlockNo, tvName,
          tvPrice);
    }
    // getResourceName maps the stored id to its resource name so the error shows which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
