/*
 * Wraps the item_task_btn layout: a LinearLayout root with a single TextView child, resolved once
 * and kept as a final field. Use inflate to create the views, or bind on an existing item_task_btn
 * hierarchy.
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

public final class ItemTaskBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTaskBtn;

  private ItemTaskBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTaskBtn) {
    this.rootView = rootView;
    this.tvTaskBtn = tvTaskBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens separately, so
    // attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.item_task_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTaskBtn;
      TextView tvTaskBtn = rootView.findViewById(id);
      if (tvTaskBtn == null) {
        break missingId;
      }

      return new ItemTaskBtnBinding((LinearLayout) rootView, tvTaskBtn);
    }
    // Reached only when the TextView lookup returned null; getResourceName renders the ID as its
    // full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
