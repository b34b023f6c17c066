/*
 * Binds the title_item_type_1 layout: a RelativeLayout root holding an image in a frame container,
 * a small message text and a title text. inflate builds the layout and passes its root to bind,
 * which finds the four children by id and stores them with the root in fields that never change. A
 * missing child makes bind throw a NullPointerException naming the first id not found. A root of
 * another type makes the final cast throw.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.WebSelectorImageView;
import com.rs.yunstone.view.WebSelectorTextView;

public final class TitleItemType1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image view found by iv_title_item. Its lookup comes first, so its id is the one reported when
   * it is absent, even if other views are also missing.
   */
  @NonNull
  public final WebSelectorImageView ivTitleItem;

  @NonNull
  public final FrameLayout titleItemImgContainer;

  @NonNull
  public final TextView tvMiniMsg;

  @NonNull
  public final WebSelectorTextView tvTitleItem;

  private TitleItemType1Binding(@NonNull RelativeLayout rootView,
      @NonNull WebSelectorImageView ivTitleItem, @NonNull FrameLayout titleItemImgContainer,
      @NonNull TextView tvMiniMsg, @NonNull WebSelectorTextView tvTitleItem) {
    this.rootView = rootView;
    this.ivTitleItem = ivTitleItem;
    this.titleItemImgContainer = titleItemImgContainer;
    this.tvMiniMsg = tvMiniMsg;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. Attaching is
    // decided separately so the view is added only once.
    View root = inflater.inflate(R.layout.title_item_type_1, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemType1Binding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    // Children are checked in field order: iv_title_item, title_item_img_container, tv_mini_msg,
    // tv_title_item. For example, if only the last two are absent, the break happens at
    // tv_mini_msg, and that name is the one thrown.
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

      id = R.id.tv_title_item;
      WebSelectorTextView tvTitleItem = rootView.findViewById(id);
      if (tvTitleItem == null) {
        break missingId;
      }

      // Casts the root only after all four children are found. A root that is not a RelativeLayout
      // fails with ClassCastException, not with the missing-id message.
      return new TitleItemType1Binding((RelativeLayout) rootView, ivTitleItem,
          titleItemImgContainer, tvMiniMsg, tvTitleItem);
    }
    // id still holds the id that failed, and getResourceName expands it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
