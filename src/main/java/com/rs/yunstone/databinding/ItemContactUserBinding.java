/*
 * Inflates or adopts the item_contact_user layout and exposes its LinearLayout root with a
 * CircleImageView and three text views as final fields. Both inflate overloads build the tree and
 * then call bind, which resolves the four children in a fixed order. bind returns only when all
 * four are found and throws for the first one that is missing.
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
import com.rs.yunstone.view.CircleImageView;

public final class ItemContactUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CircleImageView, or a subclass, in the layout, because bind assigns the lookup to
   * that type.
   */
  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final TextView tvAddressBookName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemContactUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivUserHead, @NonNull TextView tvAddressBookName,
      @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvAddressBookName = tvAddressBookName;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated detached, so the view passed to bind is the item and not the parent.
    // Attaching then happens through addView, which fails with NullPointerException on a null
    // parent.
    View root = inflater.inflate(R.layout.item_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is ivUserHead, tvAddressBookName, tvName, tvStatus. For example, with
    // tvAddressBookName absent the loop of checks stops there, and tvName and tvStatus are never
    // looked up.
    missingId: {
      id = R.id.ivUserHead;
      CircleImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.tvAddressBookName;
      TextView tvAddressBookName = rootView.findViewById(id);
      if (tvAddressBookName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ItemContactUserBinding((LinearLayout) rootView, ivUserHead, tvAddressBookName,
          tvName, tvStatus);
    }
    // Looks up the resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
