/*
 * Binds the title_item_type_2 layout: a FrameLayout root with an image, a small message text and a
 * title text, without the image container used by type 1. inflate creates the layout and delegates
 * to bind. bind finds the three children by id, in a fixed order, and stores them with the root.
 * It throws a NullPointerException for the first id not found, and a ClassCastException if the
 * root is not a FrameLayout.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.WebSelectorImageView;
import com.rs.yunstone.view.WebSelectorTextView;

public final class TitleItemType2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Image view resolved from iv_title_item. The same id name appears in the other title item
   * layouts, but here it is looked up only under this root.
   */
  @NonNull
  public final WebSelectorImageView ivTitleItem;

  @NonNull
  public final TextView tvMiniMsg;

  @NonNull
  public final WebSelectorTextView tvTitleItem;

  private TitleItemType2Binding(@NonNull FrameLayout rootView,
      @NonNull WebSelectorImageView ivTitleItem, @NonNull TextView tvMiniMsg,
      @NonNull WebSelectorTextView tvTitleItem) {
    this.rootView = rootView;
    this.ivTitleItem = ivTitleItem;
    this.tvMiniMsg = tvMiniMsg;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The addView below attaches the root
    // when asked, and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.title_item_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemType2Binding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    // Lookups run iv_title_item, tv_mini_msg, tv_title_item. For example, with the image present
    // but both texts gone, id stops at tv_mini_msg and only that name is reported.
    missingId: {
      id = R.id.iv_title_item;
      WebSelectorImageView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
        break missingId;
      }

      id = R.id.tv_mini_msg;
      TextView tvMiniMsg = rootView.findViewById(id);
      if (tvMiniMsg == null) {
        break missingId;
      }

      id = R.id.tv_title_item;
      WebSelectorTextView tvTitleItem = rootView.findViewById(id);
      if (tvTitleItem == null) {
        break missingId;
      }

      // The root cast happens last. So a layout with all three children but a non-FrameLayout root
      // throws ClassCastException here.
      return new TitleItemType2Binding((FrameLayout) rootView, ivTitleItem, tvMiniMsg, tvTitleItem);
    }
    // The thrown message carries the full resource name of id, the value assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
