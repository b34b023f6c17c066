/*
 * Gives typed access to the views of the product card layout: a CardView root holding an image, a
 * RecyclerView of tags and a name text view. Both inflate methods route to bind, which looks up
 * the three children by ID and throws on the first one that is absent.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStoneImg;

  /**
   * The binding only holds this reference and sets no adapter or layout manager on it, so the code
   * using the binding has to configure the tag list.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvName;

  private ItemHomePageProductBinding(@NonNull CardView rootView, @NonNull ImageView ivStoneImg,
      @NonNull RecyclerView rvTags, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.rvTags = rvTags;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView. Any other root type fails
      // here with a ClassCastException instead of the missing-ID error.
      return new ItemHomePageProductBinding((CardView) rootView, ivStoneImg, rvTags, tvName);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
    // ending in id/rvTags when the tag list is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
