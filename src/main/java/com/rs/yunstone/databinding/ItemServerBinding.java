/*
 * Binds the item_server layout, which shows a round avatar and three text fields inside a
 * LinearLayout root. inflate creates the tree and calls bind. bind looks up each child by id and
 * refuses to build the holder if any is missing. The holder exposes final typed fields so later
 * code can fill them without searching the tree again.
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

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to CircleImageView in bind, so the view with id ivUserHead must be that class or one of
   * its subclasses, otherwise ClassCastException is thrown.
   */
  @NonNull
  public final CircleImageView ivUserHead;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  private ItemServerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUserHead,
      @NonNull TextView tvContact, @NonNull TextView tvUserName, @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.tvContact = tvContact;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only at this step. Attaching is done separately, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go ivUserHead, tvContact, tvUserName, tvUserRole. The first one that returns
    // null sets id and exits this block, skipping the remaining checks.
    missingId: {
      CircleImageView ivUserHead = (CircleImageView) rootView.findViewById(R.id.ivUserHead);
      if (ivUserHead == null) {
        id = R.id.ivUserHead;
        break missingId;
      }

      TextView tvContact = (TextView) rootView.findViewById(R.id.tvContact);
      if (tvContact == null) {
        id = R.id.tvContact;
        break missingId;
      }

      TextView tvUserName = (TextView) rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        id = R.id.tvUserName;
        break missingId;
      }

      TextView tvUserRole = (TextView) rootView.findViewById(R.id.tvUserRole);
      if (tvUserRole == null) {
        id = R.id.tvUserRole;
        break missingId;
      }

      // This line is reached only if all four children exist. Casting the root assumes the
      // layout's outer element is a LinearLayout.
      return new ItemServerBinding((LinearLayout) rootView, ivUserHead, tvContact, tvUserName,
          tvUserRole);
    }
    // Resolves the saved id to its resource name so the exception message pinpoints which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
