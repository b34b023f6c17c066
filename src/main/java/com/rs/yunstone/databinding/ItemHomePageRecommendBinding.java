/*
 * Gives typed access to the views of the recommendation card: a CardView root with one image and
 * five text views. The field names and types match the non-scanned card binding, but they are read
 * from a separate layout resource, so a change to either layout affects only its own binding. The
 * inflate and bind flow is the same as there: inflate, optionally attach, then resolve every child
 * by ID or throw.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageRecommendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The view fields are public and final and are set once in the private constructor, so a binding
   * keeps pointing at the same views for its whole life.
   */
  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBlockNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private ItemHomePageRecommendBinding(@NonNull CardView rootView, @NonNull ImageView ivStoneImg,
      @NonNull TextView tvArea, @NonNull TextView tvBlockNo, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvArea = tvArea;
    this.tvBlockNo = tvBlockNo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate first, attach second and bind last. bind searches from the root itself, so the
    // lookups succeed whether or not the root has been attached.
    View root = inflater.inflate(R.layout.item_home_page_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvBlockNo;
      TextView tvBlockNo = rootView.findViewById(id);
      if (tvBlockNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemHomePageRecommendBinding((CardView) rootView, ivStoneImg, tvArea, tvBlockNo,
          tvName, tvPrice, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though the failure is a missing view. The message
    // carries the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
