/*
 * Inflates or adopts the item_contact_user_label2 layout and keeps only its LinearLayout root. No
 * child is looked up, so bind accepts any LinearLayout root.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

import java.util.Objects;

public final class ItemContactUserLabel2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemContactUserLabel2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUserLabel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUserLabel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_user_label2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactUserLabel2Binding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before the cast, since no
    // child lookup would have caught it.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemContactUserLabel2Binding((LinearLayout) rootView);
  }
}
