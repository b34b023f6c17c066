/*
 * Wraps the item_recommend_tags layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each required child by id, casts it, and stores it in a new immutable instance. bind can also be
 * called on its own for a tree that was inflated elsewhere.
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

public final class ItemRecommendTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTag;

  private ItemRecommendTagsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attaching
    // happens below only when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTagsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null records its id and breaks out of this labeled block, so the
    // return runs only when every view is found. If both views are missing, llParent is the one
    // reported because it is checked first.
    missingId: {
      LinearLayout llParent = (LinearLayout) rootView.findViewById(R.id.llParent);
      if (llParent == null) {
        id = R.id.llParent;
        break missingId;
      }

      TextView tvTag = (TextView) rootView.findViewById(R.id.tvTag);
      if (tvTag == null) {
        id = R.id.tvTag;
        break missingId;
      }

      return new ItemRecommendTagsBinding((LinearLayout) rootView, llParent, tvTag);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
