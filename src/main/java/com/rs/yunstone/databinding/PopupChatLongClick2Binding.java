/*
 * Binds the popup_chat_long_click2 layout, whose root must be a LinearLayout, to four child views:
 * a View under R.id.line and three TextViews under the delete, save and send ids. Both inflate
 * overloads pass through bind, which resolves the ids in a fixed order. It builds the binding only
 * when every lookup succeeds, and otherwise throws with the first id it could not find.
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

public final class PopupChatLongClick2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSend;

  private PopupChatLongClick2Binding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvDelete, @NonNull TextView tvSave, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.line = line;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatLongClick2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from the XML until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatLongClick2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the popup root itself. parent is used only to
    // derive layout params.
    View root = inflater.inflate(R.layout.popup_chat_long_click2, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatLongClick2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run line, tvDelete, tvSave, tvSend in that order. If tvSave and tvSend are both
    // absent, only R.id.tvSave is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new PopupChatLongClick2Binding((LinearLayout) rootView, line, tvDelete, tvSave,
          tvSend);
    }
    // Turns the failing id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
