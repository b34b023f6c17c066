/*
 * Gives typed access to the seven required views of the item_rob layout: one image, one container
 * and five text views. inflate creates the tree from item_rob and passes it to bind. bind checks
 * each child in a fixed order and builds the immutable holder only when all of them exist. getRoot
 * returns the outer LinearLayout so a caller can add it to a list or parent.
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

public final class ItemRobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its prefix, this field is cast to TextView in bind, so the view with id ivHui must be
   * a TextView or one of its subclasses.
   */
  @NonNull
  public final TextView ivHui;

  @NonNull
  public final ImageView ivStone;

  /**
   * Looked up by the id lv_shot, not lvShot, so the field name and the resource id differ.
   */
  @NonNull
  public final LinearLayout lvShot;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPly;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldHint;

  private ItemRobBinding(@NonNull LinearLayout rootView, @NonNull TextView ivHui,
      @NonNull ImageView ivStone, @NonNull LinearLayout lvShot, @NonNull TextView tvLabel,
      @NonNull TextView tvPly, @NonNull TextView tvPrice, @NonNull TextView tvSoldHint) {
    this.rootView = rootView;
    this.ivHui = ivHui;
    this.ivStone = ivStone;
    this.lvShot = lvShot;
    this.tvLabel = tvLabel;
    this.tvPly = tvPly;
    this.tvPrice = tvPrice;
    this.tvSoldHint = tvSoldHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is attached afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobBinding bind(@NonNull View rootView) {
    int id;
    // The checks run ivHui, ivStone, lv_shot, tvLabel, tvPly, tvPrice, tvSoldHint. The first null
    // stops the search, so when tvPly and tvPrice are both absent, only tvPly is named.
    missingId: {
      TextView ivHui = (TextView) rootView.findViewById(R.id.ivHui);
      if (ivHui == null) {
        id = R.id.ivHui;
        break missingId;
      }

      ImageView ivStone = (ImageView) rootView.findViewById(R.id.ivStone);
      if (ivStone == null) {
        id = R.id.ivStone;
        break missingId;
      }

      LinearLayout lvShot = (LinearLayout) rootView.findViewById(R.id.lv_shot);
      if (lvShot == null) {
        id = R.id.lv_shot;
        break missingId;
      }

      TextView tvLabel = (TextView) rootView.findViewById(R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }

      TextView tvPly = (TextView) rootView.findViewById(R.id.tvPly);
      if (tvPly == null) {
        id = R.id.tvPly;
        break missingId;
      }

      TextView tvPrice = (TextView) rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        id = R.id.tvPrice;
        break missingId;
      }

      TextView tvSoldHint = (TextView) rootView.findViewById(R.id.tvSoldHint);
      if (tvSoldHint == null) {
        id = R.id.tvSoldHint;
        break missingId;
      }

      // Reached only after all seven lookups have returned non-null views. A root that is not a
      // LinearLayout throws ClassCastException on this cast.
      return new ItemRobBinding((LinearLayout) rootView, ivHui, ivStone, lvShot, tvLabel, tvPly,
          tvPrice, tvSoldHint);
    }
    // The id left by the break is turned into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
