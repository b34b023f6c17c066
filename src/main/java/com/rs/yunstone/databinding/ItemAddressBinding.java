/*
 * Holds direct references to the six TextViews of the item_address layout so callers can set them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or call bind on a view they already hold. bind looks up each view
 * by id in a fixed order and either builds the instance or throws, naming the first id it could
 * not find. getRoot hands back the LinearLayout root for placing in a window, list row or parent.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReceiver;

  /**
   * Private, so the only way to build an instance is through bind, which checks every reference
   * first.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvDefault, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvReceiver) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReceiver = tvReceiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent here only supplies layout params for the root,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is added as the parent's
      // last child before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // findViewById searches the root and all its descendants. Ids are checked in this order, so
    // when several are missing only the first one is reported, starting with tvAddress.
    missingId: {
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      // The cast requires item_address to have a LinearLayout at its top; any other root type
      // fails here with a ClassCastException.
      return new ItemAddressBinding((LinearLayout) rootView, tvAddress, tvDefault, tvDelete, tvEdit,
          tvPhoneNumber, tvReceiver);
    }
    // Turns the numeric id into its full resource name, in the form package:id/name, so the
    // message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
