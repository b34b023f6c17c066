/*
 * Binds the activity_stone_picture_browser layout to typed fields: title bar views, three item
 * text fields, a title text and a RequestTouchViewPager. Callers get an instance from inflate,
 * which builds the tree and defers to bind, or from bind on an existing tree. bind resolves eight
 * children in order and stops at the first absent one, throwing with that id's resource name.
 * Otherwise it wraps the RelativeLayout root and the children in an immutable holder.
 */
package com.rs.yunstone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rs.yunstone.R;
import com.rs.yunstone.view.RequestTouchViewPager;

public final class ActivityStonePictureBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvItemColor;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvStoneName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up as RequestTouchViewPager, so the layout must declare this type or a subclass under
   * vpImage.
   */
  @NonNull
  public final RequestTouchViewPager vpImage;

  private ActivityStonePictureBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvItemColor, @NonNull TextView tvItemType,
      @NonNull TextView tvStoneName, @NonNull TextView tvTitle,
      @NonNull RequestTouchViewPager vpImage) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.ivBack = ivBack;
    this.titleBar = titleBar;
    this.tvItemColor = tvItemColor;
    this.tvItemType = tvItemType;
    this.tvStoneName = tvStoneName;
    this.tvTitle = tvTitle;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStonePictureBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent; the caller must place getRoot() in a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStonePictureBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stone_picture_browser, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStonePictureBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_title;
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvItemColor;
      TextView tvItemColor = rootView.findViewById(id);
      if (tvItemColor == null) {
        break missingId;
      }

      id = R.id.tvItemType;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      id = R.id.tvStoneName;
      TextView tvStoneName = rootView.findViewById(id);
      if (tvStoneName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpImage;
      // The generic findViewById casts to the declared type, so a view with this id of another
      // class throws ClassCastException rather than taking the missing-id path.
      RequestTouchViewPager vpImage = rootView.findViewById(id);
      if (vpImage == null) {
        break missingId;
      }

      return new ActivityStonePictureBrowserBinding((RelativeLayout) rootView, btnTitle, ivBack,
          titleBar, tvItemColor, tvItemType, tvStoneName, tvTitle, vpImage);
    }
    // For example, if tvStoneName is absent, id still holds that id after the break and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
