/*
 * Gives typed access to the views of one row in the today list: a LinearLayout root holding an
 * image and two text views. Unlike the card bindings, getRoot returns the LinearLayout type.
 * inflate creates the row and bind resolves its three children by ID, throwing an exception that
 * names the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;

public final class ItemHomePageTodayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoneImg;

  @NonNull
  public final TextView tvBlockNo;

  @NonNull
  public final TextView tvName;

  private ItemHomePageTodayListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStoneImg, @NonNull TextView tvBlockNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStoneImg = ivStoneImg;
    this.tvBlockNo = tvBlockNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageTodayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageTodayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the row is not attached to it.
    View root = inflater.inflate(R.layout.item_home_page_today_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageTodayListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the block exits early it holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.ivStoneImg;
      ImageView ivStoneImg = rootView.findViewById(id);
      if (ivStoneImg == null) {
        break missingId;
      }

      id = R.id.tvBlockNo;
      TextView tvBlockNo = rootView.findViewById(id);
      if (tvBlockNo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemHomePageTodayListBinding((LinearLayout) rootView, ivStoneImg, tvBlockNo,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
