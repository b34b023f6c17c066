/*
 * Binds the item_promotions layout: a LinearLayout root containing an ImageView, a TextViewDel and
 * two TextViews. inflate creates the tree and hands it to bind. bind resolves the four children in
 * field order and either constructs the binding or throws with the name of the first absent view.
 * The references are final and set only in the private constructor.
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
import com.rs.yunstone.view.TextViewDel;

public final class ItemPromotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  /**
   * Declared as TextViewDel, so the view with ID tvOriginPrice must be of that class or a
   * subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final TextViewDel tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTypes;

  private ItemPromotionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoneImg,
      @NonNull TextViewDel tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvTypes) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTypes = tvTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ItemPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the root is added at most once, by the explicit addView
    // call.
    View root = inflater.inflate(R.layout.item_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the failing view; later lookups are
    // skipped.
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      // The generic findViewById casts to TextViewDel here, so a plain TextView under this ID
      // fails at this line rather than returning null.
      TextViewDel tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTypes;
      TextView tvTypes = rootView.findViewById(id);
      if (tvTypes == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemPromotionsBinding((LinearLayout) rootView, ivStoneImg, tvOriginPrice, tvPrice,
          tvTypes);
    }
    // If only tvTypes were absent, the first three lookups pass and the message names the tvTypes
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
