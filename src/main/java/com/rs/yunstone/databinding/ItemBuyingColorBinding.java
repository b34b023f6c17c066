/*
 * Binds the item_buying_color layout, exposing an inner LinearLayout and one TextView under a
 * LinearLayout root. Both inflate overloads end in bind, which finds llParent and then tvColor,
 * and throws naming the first id that is absent.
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

public final class ItemBuyingColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child, separate from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvColor;

  private ItemBuyingColorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyingColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buying_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyingColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // findViewById also matches the view it is called on. If the root itself carried the llParent
    // id, llParent and rootView would be the same object.
    missingId: {
      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for the cast to pass.
      return new ItemBuyingColorBinding((LinearLayout) rootView, llParent, tvColor);
    }
    // Example: if only tvColor is missing, llParent passes, id is R.id.tvColor at the break, and
    // that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
