/*
 * Binds the activity_single_huge layout, whose root is a RelativeLayout, to typed fields for its
 * title bar views and a FrameLayout container. inflate builds the tree and passes its root to
 * bind. bind looks up six children in a fixed order and constructs the holder only if every lookup
 * succeeds; otherwise it throws naming the first missing id.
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

public final class ActivitySingleHugeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout ivDownload;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which guarantees every field is non-null.
   */
  private ActivitySingleHugeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnTitle, @NonNull FrameLayout flContainer,
      @NonNull RelativeLayout ivBack, @NonNull RelativeLayout ivDownload,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleHugeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleHugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout rather than the parent, which bind
    // needs. Attaching happens through addView instead, and the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_single_huge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleHugeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the failing resource id.
    missingId: {
      id = R.id.btn_title;
      RelativeLayout btnTitle = rootView.findViewById(id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      RelativeLayout ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout; a different root type fails with
      // ClassCastException.
      return new ActivitySingleHugeBinding((RelativeLayout) rootView, btnTitle, flContainer, ivBack,
          ivDownload, titleBar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching that type also catch
    // layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
