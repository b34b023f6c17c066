/*
 * Binds the title_item_type_4 layout, whose FrameLayout root doubles as the image container, so
 * getRoot and titleItemImgContainer refer to the same view. inflate builds the layout and passes
 * it to bind. bind looks up the two text views by id and throws a NullPointerException naming the
 * first one not found.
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
import com.rs.yunstone.view.WebSelectorTextView;

public final class TitleItemType4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. It comes from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout titleItemImgContainer;

  @NonNull
  public final TextView tvMiniMsg;

  @NonNull
  public final WebSelectorTextView tvTitleItem;

  private TitleItemType4Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout titleItemImgContainer, @NonNull TextView tvMiniMsg,
      @NonNull WebSelectorTextView tvTitleItem) {
    this.rootView = rootView;
    this.titleItemImgContainer = titleItemImgContainer;
    this.tvMiniMsg = tvMiniMsg;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params. The addView below attaches it when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.title_item_type_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemType4Binding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    missingId: {
      // The container is the root itself, so it cannot be missing. This cast throws
      // ClassCastException before any id check if the root is not a FrameLayout. id is still
      // unassigned here and gets a value before any break.
      FrameLayout titleItemImgContainer = (FrameLayout) rootView;

      id = R.id.tv_mini_msg;
      TextView tvMiniMsg = rootView.findViewById(id);
      if (tvMiniMsg == null) {
        break missingId;
      }

      // Reached only when tv_mini_msg was found, so a failure from here on reports tv_title_item.
      id = R.id.tv_title_item;
      WebSelectorTextView tvTitleItem = rootView.findViewById(id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new TitleItemType4Binding((FrameLayout) rootView, titleItemImgContainer, tvMiniMsg,
          tvTitleItem);
    }
    // id is assigned at each lookup before its null test, so it is definitely set whenever this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
