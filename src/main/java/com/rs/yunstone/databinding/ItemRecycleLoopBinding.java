/*
 * Binds the item_recycle_loop layout, whose only required child is a MyGridView found by the
 * gridColor id. inflate builds the tree and delegates to bind, which checks for that child and
 * then wraps the root. Callers hold the returned object and read gridColor directly rather than
 * searching again.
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
import com.rs.yunstone.view.MyGridView;

public final class ItemRecycleLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gridColor;

  private ItemRecycleLoopBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gridColor) {
    this.rootView = rootView;
    this.gridColor = gridColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params but leaves the attach
    // choice to the flag. addView is called on parent, so a null parent works only when the flag
    // is false.
    View root = inflater.inflate(R.layout.item_recycle_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleLoopBinding bind(@NonNull View rootView) {
    int id;
    // A null result stores the missing id and jumps past the return to the exception code at the
    // end.
    missingId: {
      MyGridView gridColor = (MyGridView) rootView.findViewById(R.id.gridColor);
      if (gridColor == null) {
        id = R.id.gridColor;
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ItemRecycleLoopBinding((LinearLayout) rootView, gridColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
