/*
 * Binds the title_item_type_7 layout: a LinearLayout root with a right-hand FrameLayout button, a
 * count text and an image. inflate builds the layout and hands its root to bind. bind resolves the
 * three children by id in a fixed order and stores them with the root in fields that never change.
 * It throws a NullPointerException for the first id not found.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class TitleItemType7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout reached by btn_title_right and kept as a container, not as a button widget.
   */
  @NonNull
  public final FrameLayout btnTitleRight;

  /**
   * TextView resolved from the intMsgCount id. The field keeps that name unchanged.
   */
  @NonNull
  public final TextView intMsgCount;

  @NonNull
  public final ImageView ivTitleItem;

  private TitleItemType7Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnTitleRight, @NonNull TextView intMsgCount,
      @NonNull ImageView ivTitleItem) {
    this.rootView = rootView;
    this.btnTitleRight = btnTitleRight;
    this.intMsgCount = intMsgCount;
    this.ivTitleItem = ivTitleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment is decided by
    // attachToParent, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.title_item_type_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemType7Binding bind(@NonNull View rootView) {
    // Looks up each required view, breaking out with the missing id on failure.
    int id;
    // Order is btn_title_right, intMsgCount, iv_title_item. For example, if the button and the
    // image are both missing, only btn_title_right is reported, because the break happens before
    // the later lookups.
    missingId: {
      id = R.id.btn_title_right;
      FrameLayout btnTitleRight = rootView.findViewById(id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.intMsgCount;
      TextView intMsgCount = rootView.findViewById(id);
      if (intMsgCount == null) {
        break missingId;
      }

      id = R.id.iv_title_item;
      ImageView ivTitleItem = rootView.findViewById(id);
      if (ivTitleItem == null) {
        break missingId;
      }

      // After all three children are found, the root is cast. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new TitleItemType7Binding((LinearLayout) rootView, btnTitleRight, intMsgCount,
          ivTitleItem);
    }
    // id holds whichever id failed, and its full resource name becomes part of the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
