/*
 * Wraps the item_effect_stone layout so callers reach its two images, inner LinearLayout and text
 * without repeated lookups. Both inflate overloads inflate the layout and end in bind, and bind
 * can also be called directly on a root inflated elsewhere. bind looks up each child by ID and
 * stops at the first one that is absent, throwing with that ID's resource name. Otherwise it
 * builds an instance whose view fields never change afterward.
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

public final class ItemEffectStoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAreaFlag;

  @NonNull
  public final ImageView ivStone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStone;

  private ItemEffectStoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAreaFlag,
      @NonNull ImageView ivStone, @NonNull LinearLayout llContent, @NonNull TextView tvStone) {
    this.rootView = rootView;
    this.ivAreaFlag = ivAreaFlag;
    this.ivStone = ivStone;
    this.llContent = llContent;
    this.tvStone = tvStone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only to build layout params.
    // Attaching is done below by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_effect_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectStoneBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. Checks run in field order: if ivStone and tvStone are both
    // absent, ivStone is the one reported.
    missingId: {
      id = R.id.ivAreaFlag;
      ImageView ivAreaFlag = rootView.findViewById(id);
      if (ivAreaFlag == null) {
        break missingId;
      }

      id = R.id.ivStone;
      ImageView ivStone = rootView.findViewById(id);
      if (ivStone == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = rootView.findViewById(id);
      if (tvStone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemEffectStoneBinding((LinearLayout) rootView, ivAreaFlag, ivStone, llContent,
          tvStone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
