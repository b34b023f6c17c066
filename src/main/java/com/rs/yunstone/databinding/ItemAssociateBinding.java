/*
 * Binds the item_associate layout, whose LinearLayout root must contain one TextView with id
 * tvAssociate, and exposes that view as a field. The inflate overloads create the view tree and
 * pass it to bind, which looks the text view up once and throws with the id's name if it is
 * absent.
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

public final class ItemAssociateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAssociate;

  private ItemAssociateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAssociate) {
    this.rootView = rootView;
    this.tvAssociate = tvAssociate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the parent's layout params on the root.
    // The add itself is left to the attachToParent flag, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_associate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvAssociate;
      TextView tvAssociate = rootView.findViewById(id);
      if (tvAssociate == null) {
        break missingId;
      }

      // With a single required child, reaching this line means the lookup succeeded; a root that
      // is not a LinearLayout fails the cast.
      return new ItemAssociateBinding((LinearLayout) rootView, tvAssociate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
