/*
 * Binds the title_item_type_3 layout: a LinearLayout root holding an image, its frame container
 * and a small message text, with no separate title text view. inflate builds the layout and hands
 * its root to bind. bind finds the three children by id and stores them with the root in fields
 * that never change. It throws a NullPointerException naming the first id not found.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.WebSelectorImageView;

public final class TitleItemType3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebSelectorImageView ivTitleItem;

  /**
   * Container found by title_item_img_container, held apart from the image inside it so callers
   * can change either one.
   */
  @NonNull
  public final FrameLayout titleItemImgContainer;

  @NonNull
  public final TextView tvMiniMsg;

  private TitleItemType3Binding(@NonNull LinearLayout rootView,
      @NonNull WebSelectorImageView ivTitleItem, @NonNull FrameLayout titleItemImgContainer,
      @NonNull TextView tvMiniMsg) {
    this.rootView = rootView;
    this.ivTitleItem = ivTitleItem;
    this.titleItemImgContainer = titleItemImgContainer;
    this.tvMiniMsg = tvMiniMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemType3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Whether the root is attached
    // depends on attachToParent, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.title_item_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemType3Binding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    // Checks run iv_title_item, title_item_img_container, tv_mini_msg. With only the container
    // missing, id holds title_item_img_container at the break, and tv_mini_msg is never looked up.
    missingId: {
      id = R.id.iv_title_item;
      WebSelectorImageView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
        break missingId;
      }

      id = R.id.title_item_img_container;
      FrameLayout titleItemImgContainer = rootView.findViewById(id);
      if (titleItemImgContainer == null) {
        break missingId;
      }

      id = R.id.tv_mini_msg;
      TextView tvMiniMsg = rootView.findViewById(id);
      if (tvMiniMsg == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all children resolve. Any other root type throws
      // ClassCastException rather than the missing-id error.
      return new TitleItemType3Binding((LinearLayout) rootView, ivTitleItem, titleItemImgContainer,
          tvMiniMsg);
    }
    // Turns the failed id into its full resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
