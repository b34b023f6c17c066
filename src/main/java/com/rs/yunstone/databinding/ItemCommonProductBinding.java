/*
 * Inflates or adopts the item_common_product layout and holds its ConstraintLayout root, an image
 * and two texts in final fields. inflate passes the new tree to bind. bind checks the three
 * looked-up children and reuses the root itself as the llStones container, so that one field needs
 * no lookup.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemCommonProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  /**
   * Holds the same object as the root; bind fills it from rootView rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llStones;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvStoneName;

  private ItemCommonProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoneImg, @NonNull ConstraintLayout llStones, @NonNull TextView tvArea,
      @NonNull TextView tvStoneName) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.llStones = llStones;
    this.tvArea = tvArea;
    this.tvStoneName = tvStoneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so inflate returns the item view, then attaches it with addView only when
    // asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_common_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      // No id lookup or null check happens here; the root is cast directly. So llStones and
      // getRoot() return the same view. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tvArea is checked.
      ConstraintLayout llStones = (ConstraintLayout) rootView;

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it has already passed the same cast
      // above.
      return new ItemCommonProductBinding((ConstraintLayout) rootView, ivStoneImg, llStones, tvArea,
          tvStoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
