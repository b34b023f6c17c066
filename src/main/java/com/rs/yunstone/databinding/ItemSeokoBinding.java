/*
 * Binds the item_seoko layout: a background image, a title text and a nested RecyclerView inside a
 * LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind checks
 * each of the three children, then stores them in an immutable holder. The holder only locates the
 * RecyclerView; this class sets no adapter or layout manager on it.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemSeokoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSeikoBG;

  /**
   * Held as a bare RecyclerView reference. Anything that shows items in it, such as an adapter,
   * must be set by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvSeikoTitle;

  private ItemSeokoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSeikoBG,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvSeikoTitle) {
    this.rootView = rootView;
    this.ivSeikoBG = ivSeikoBG;
    this.recyclerItem = recyclerItem;
    this.tvSeikoTitle = tvSeikoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeokoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeokoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent. The explicit addView
    // below runs only for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seoko, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeokoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order ivSeikoBG, recyclerItem, tvSeikoTitle. The first null records
    // its id and breaks out, so at most one id is ever reported.
    missingId: {
      ImageView ivSeikoBG = (ImageView) rootView.findViewById(R.id.ivSeikoBG);
      if (ivSeikoBG == null) {
        id = R.id.ivSeikoBG;
        break missingId;
      }

      RecyclerView recyclerItem = (RecyclerView) rootView.findViewById(R.id.recyclerItem);
      if (recyclerItem == null) {
        id = R.id.recyclerItem;
        break missingId;
      }

      TextView tvSeikoTitle = (TextView) rootView.findViewById(R.id.tvSeikoTitle);
      if (tvSeikoTitle == null) {
        id = R.id.tvSeikoTitle;
        break missingId;
      }

      // Runs only after all three lookups succeed. The root must be a LinearLayout or this cast
      // throws.
      return new ItemSeokoBinding((LinearLayout) rootView, ivSeikoBG, recyclerItem, tvSeikoTitle);
    }
    // Converts the failing id to its resource name so the thrown NullPointerException identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
