/*
 * Wraps the item_notification layout: a LinearLayout root holding a CardView, a nested
 * LinearLayout and four TextViews. inflate creates the tree from the layout, optionally adds it to
 * a parent, then delegates to bind. bind resolves each of the six children by ID in a fixed order
 * and either builds the binding or throws, naming the first absent view. The binding keeps no
 * other state, and its fields never change after construction.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContent;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llTaskBtnContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull CardView cardContent,
      @NonNull LinearLayout llTaskBtnContainer, @NonNull TextView tvContent,
      @NonNull TextView tvFailure, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.llTaskBtnContainer = llTaskBtnContainer;
    this.tvContent = tvContent;
    this.tvFailure = tvFailure;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one so the labelled break carries the
    // failing ID out of the block.
    missingId: {
      id = R.id.cardContent;
      // findViewById checks rootView itself and then its descendants, so these views need not be
      // direct children of the root.
      CardView cardContent = rootView.findViewById(id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.llTaskBtnContainer;
      LinearLayout llTaskBtnContainer = rootView.findViewById(id);
      if (llTaskBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFailure;
      TextView tvFailure = rootView.findViewById(id);
      if (tvFailure == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when all six lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ItemNotificationBinding((LinearLayout) rootView, cardContent, llTaskBtnContainer,
          tvContent, tvFailure, tvTime, tvTitle);
    }
    // Reached only through a break. The readable resource name replaces the raw integer ID in the
    // message, e.g. a name ending in id/tvFailure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
